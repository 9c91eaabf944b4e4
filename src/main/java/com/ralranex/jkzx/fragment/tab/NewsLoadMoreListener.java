/*
 * Forwards the adapter's load-more callback to NewsTabFragment.loadMore, which requests the stored
 * next page.
 */
package com.ralranex.jkzx.fragment.tab;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;

class NewsLoadMoreListener implements BaseListAdapter.LoadMoreListener {
    final NewsTabFragment fragment;

    NewsLoadMoreListener(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMore();
    }
}
