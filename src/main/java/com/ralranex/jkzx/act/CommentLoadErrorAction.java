package com.ralranex.jkzx.act;

import com.ralranex.jkzx.holder.MoreHolder;

import rx.functions.Action1;

class CommentLoadErrorAction implements Action1 {
    final CommentActivity activity;
    final int pageType;

    CommentLoadErrorAction(CommentActivity activity, int pageType) {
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
            activity.commentAdapter.setLoadMoreType(MoreHolder.LoadMoreType.error);
            activity.commentAdapter.finishLoadMore();
        }
        // Stops the swipe indicator in both branches after a failure.
        if (activity.mRefreshLayout.isRefreshing()) {
            activity.mRefreshLayout.setRefreshing(false);
        }
    }
}
