/*
 * Passes the load-more request from the list's footer row on to CollectActivity.loadNextPage.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;

class CollectLoadMoreListener implements BaseListAdapter.LoadMoreListener {
    final CollectActivity activity;

    CollectLoadMoreListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
