/*
 * Forwards a tap to the holder's clear_cache method, which opens a confirmation dialog. The
 * debouncing base class keeps a quick double tap from stacking two dialogs.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCacheClickListener extends DebouncingOnClickListener {

    final UserInfoBottomHolder$$ViewBinder binder;
    final UserInfoBottomHolder holder;

    ClearCacheClickListener(UserInfoBottomHolder$$ViewBinder binder, UserInfoBottomHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.clear_cache();
    }
}
