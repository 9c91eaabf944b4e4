package com.ralranex.jkzx.act;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;

class CollectRefreshListener implements BaseListAdapter.LoadMoreListener {
    final CollectActivity activity;

    CollectRefreshListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // This onRefresh loads the next page rather than reloading the list.
        activity.loadNextPage();
    }
}
