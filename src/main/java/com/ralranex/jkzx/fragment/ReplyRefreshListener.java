/*
 * Forwards a pull-to-refresh gesture to the reply fragment's refresh, which reloads from page 1.
 */
package com.ralranex.jkzx.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ReplyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MsgReplyFragment fragment;

    ReplyRefreshListener(MsgReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
