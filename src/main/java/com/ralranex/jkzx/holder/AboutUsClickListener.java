/*
 * Forwards a tap on its view to the holder's about_us method. DebouncingOnClickListener drops
 * repeat taps that arrive before the first one has been handled.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener extends DebouncingOnClickListener {

    final UserInfoBottomHolder$$ViewBinder binder;
    final UserInfoBottomHolder holder;

    AboutUsClickListener(UserInfoBottomHolder$$ViewBinder binder, UserInfoBottomHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.about_us();
    }
}
