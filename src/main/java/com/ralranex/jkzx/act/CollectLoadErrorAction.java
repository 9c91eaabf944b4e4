package com.ralranex.jkzx.act;

import com.ralranex.jkzx.holder.MoreHolder;

import rx.functions.Action1;

class CollectLoadErrorAction implements Action1 {
    final CollectActivity activity;
    final int page;

    CollectLoadErrorAction(CollectActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {
        // A failed first page changes the whole page; a later page marks only the footer.
        if (page == 1) {
            activity.pageStateLayout.setPageState(2);
        } else {
            activity.adapter.setLoadMoreType(MoreHolder.LoadMoreType.error);
            // finishLoadMore runs after the error type is set.
            activity.adapter.finishLoadMore();
        }
    }
}
