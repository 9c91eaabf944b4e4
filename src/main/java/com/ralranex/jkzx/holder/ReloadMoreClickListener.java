/*
 * Forwards a tap to MoreHolder's reLoadMore method. The debouncing base class stops a quick double
 * tap from firing two reload requests.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReloadMoreClickListener extends DebouncingOnClickListener {

    final MoreHolder$$ViewBinder binder;
    final MoreHolder holder;

    ReloadMoreClickListener(MoreHolder$$ViewBinder binder, MoreHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.reLoadMore();
    }
}
