package com.ralranex.jkzx.act;

import com.ralranex.jkzx.holder.MoreHolder;

import rx.functions.Action1;

class CollectLoadErrorAction implements Action1 {
    final CollectActivity activity;
    final int pageType;

    CollectLoadErrorAction(CollectActivity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {
        // pageType 1 changes the whole page; any other value marks only the footer.
        if (pageType == 1) {
            activity.pageStateLayout.setPageState(2);
        } else {
            activity.adapter.setLoadMoreType(MoreHolder.LoadMoreType.error);
            // finishLoadMore runs after the error type is set.
            activity.adapter.finishLoadMore();
        }
    }
}
