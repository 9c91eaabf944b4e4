/*
 * Retry handler for the comment page's state layout: it sets state 1 first, then calls the
 * activity's refresh.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.view.PageStateLayout;

class CommentRetryListener implements PageStateLayout.PageStateRetryListener {
    final CommentActivity activity;

    CommentRetryListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.pageStateLayout.setPageState(1);
        activity.refresh();
    }
}
