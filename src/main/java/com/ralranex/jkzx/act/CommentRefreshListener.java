/*
 * Pull-to-refresh callback that forwards each swipe refresh gesture to the comment activity's
 * refresh method.
 */
package com.ralranex.jkzx.act;

import android.support.v4.widget.SwipeRefreshLayout;

class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommentActivity activity;

    CommentRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}
