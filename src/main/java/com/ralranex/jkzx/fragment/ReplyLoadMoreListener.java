/*
 * Forwards the list adapter's load-more callback to MsgReplyFragment.loadNextPage, which decides
 * which page to request.
 */
package com.ralranex.jkzx.fragment;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;

class ReplyLoadMoreListener implements BaseListAdapter.LoadMoreListener {
    final MsgReplyFragment fragment;

    ReplyLoadMoreListener(MsgReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
