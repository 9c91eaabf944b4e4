/*
 * Forwards a tap to the holder's app_star method. The debouncing base class drops taps that arrive
 * before the previous one has been handled, so the store page opens only once.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppStarClickListener extends DebouncingOnClickListener {
    final UserInfoBottomHolder$$ViewBinder binder;
    final UserInfoBottomHolder holder;

    AppStarClickListener(UserInfoBottomHolder$$ViewBinder binder, UserInfoBottomHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.app_star();
    }
}
