/*
 * Forwards a pull-to-refresh gesture to the fragment's refresh, which reloads from page 1 and
 * replaces the list.
 */
package com.ralranex.jkzx.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class NoticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MsgNotificationFragment fragment;

    NoticeRefreshListener(MsgNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
