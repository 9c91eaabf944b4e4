package com.ralranex.jkzx.fragment;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;

/**
 * Adapter load-more callback; it forwards to the fragment's next-page load.
 */
class MsgReplyRetryListener implements BaseListAdapter.LoadMoreListener {
    final MsgReplyFragment fragment;

    MsgReplyRetryListener(MsgReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
