/*
 * Forwards the adapter's load-more event to the fragment, which requests the page stored in
 * currentPage.
 */
package com.ralranex.jkzx.fragment;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;

class NoticeLoadMoreListener implements BaseListAdapter.LoadMoreListener {
    final MsgNotificationFragment fragment;

    NoticeLoadMoreListener(MsgNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
