/*
 * Error callback for a single NewsTabFragment page request, with the page number captured when the
 * request was made. A failed first page puts the whole tab in page state 2; a later page only
 * marks the footer as failed.
 */
package com.ralranex.jkzx.fragment.tab;

import com.ralranex.jkzx.holder.MoreHolder;

import rx.functions.Action1;

class NewsErrorHandler implements Action1<Throwable> {
    final NewsTabFragment fragment;
    final int page;

    NewsErrorHandler(NewsTabFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        if (page == 1) {
            fragment.setPageState(2);
        } else {
            fragment.adapter.setLoadMoreType(MoreHolder.LoadMoreType.error);
            fragment.adapter.finishLoadMore();
        }
        // Stops any running refresh spinner whichever page failed.
        if (fragment.mRefreshLayout.isRefreshing())
            fragment.mRefreshLayout.setRefreshing(false);
    }
}
