/*
 * Forwards the adapter's load-more callback to SearchResultFragment.loadNextPage, so the fragment
 * alone tracks which page comes next.
 */
package com.ralranex.jkzx.fragment;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;

class SearchLoadMoreListener implements BaseListAdapter.LoadMoreListener {
    final SearchResultFragment fragment;

    SearchLoadMoreListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
