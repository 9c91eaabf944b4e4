/*
 * Debounced click handler for the logout control on the user info screen; each accepted click
 * calls the activity's logout, and the binder is only stored.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoLogoutClickListener extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;
    final UserInfoActivity activity;

    UserInfoLogoutClickListener(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.logout();
    }
}
