package com.ralranex.jkzx.fragment;

import com.ralranex.jkzx.holder.MoreHolder;

import rx.functions.Action1;

/**
 * A failure of page 1 switches the whole screen to state 2. Any other page marks the load-more
 * footer as failed.
 */
class SearchErrorHandler implements Action1<Throwable> {
    final SearchResultFragment fragment;
    final int page;

    SearchErrorHandler(SearchResultFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        if (page == 1) {
            fragment.stateLayout.setPageState(2);
        } else {
            // Ends the pending load-more so the footer can be triggered again.
            fragment.adapter.setLoadMoreType(MoreHolder.LoadMoreType.error);
            fragment.adapter.finishLoadMore();
        }
        // Stops the refresh spinner whichever branch ran.
        if (fragment.mRefreshLayout.isRefreshing())
            fragment.mRefreshLayout.setRefreshing(false);
    }
}
