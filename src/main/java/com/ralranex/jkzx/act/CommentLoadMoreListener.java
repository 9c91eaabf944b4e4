/*
 * Adapter load-more callback that forwards each request straight to the comment activity's
 * loadMore method.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.adapter.base.BaseListAdapter;

class CommentLoadMoreListener implements BaseListAdapter.LoadMoreListener {
    final CommentActivity activity;

    CommentLoadMoreListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMore();
    }
}
