/*
 * Forwards a swipe-to-refresh gesture to SearchResultFragment.refresh, which reloads the results
 * from the first page.
 */
package com.ralranex.jkzx.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchResultFragment fragment;

    SearchRefreshListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
