/*
 * Error callback for one comment page load; the page number fixed at creation decides whether the
 * whole screen or only the list footer shows the failure.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.holder.MoreHolder;

import rx.functions.Action1;

class CommentLoadErrorAction implements Action1 {
    final CommentActivity activity;
    final int page;

    CommentLoadErrorAction(CommentActivity activity, int page) {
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
            activity.commentAdapter.setLoadMoreType(MoreHolder.LoadMoreType.error);
            activity.commentAdapter.finishLoadMore();
        }
        // This runs for either page, so a pull-to-refresh that fails always has its spinner
        // stopped.
        if (activity.mRefreshLayout.isRefreshing()) {
            activity.mRefreshLayout.setRefreshing(false);
        }
    }
}
