/*
 * Forwards a tap to the top user-info holder's back method. The debouncing base class drops repeat
 * taps that arrive before the first has been handled.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final UserInfoTopHolder$$ViewBinder binder;
    final UserInfoTopHolder holder;

    BackClickListener(UserInfoTopHolder$$ViewBinder binder, UserInfoTopHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.back();
    }
}
