/*
 * Handles a failed notification request. A failed first page switches the whole layout to state 2,
 * while a failed later page puts the load-more footer into error mode and ends the load. In both
 * cases any running refresh spinner is stopped.
 */
package com.ralranex.jkzx.fragment;

import com.ralranex.jkzx.holder.MoreHolder;

import rx.functions.Action1;

class NoticeErrorAction implements Action1<Throwable> {
    final MsgNotificationFragment fragment;
    final int page;

    NoticeErrorAction(MsgNotificationFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(final Throwable t) {
        if (page == 1) {
            fragment.stateLayout.setPageState(2);
        } else {
            fragment.adapter.setLoadMoreType(MoreHolder.LoadMoreType.error);
            fragment.adapter.finishLoadMore();
        }
        if (fragment.mRefreshLayout.isRefreshing()) {
            fragment.mRefreshLayout.setRefreshing(false);
        }
    }
}
