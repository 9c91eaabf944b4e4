/*
 * Forwards a swipe-to-refresh gesture to NewsTabFragment.refresh, which resets paging to page 1.
 */
package com.ralranex.jkzx.fragment.tab;

import android.support.v4.widget.SwipeRefreshLayout;

class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewsTabFragment fragment;

    NewsRefreshListener(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
