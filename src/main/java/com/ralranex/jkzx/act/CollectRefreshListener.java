package com.ralranex.jkzx.act;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;

class CollectRefreshListener implements BaseListAdapter.LoadMoreListener {
    final CollectActivity activity;

    CollectRefreshListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
