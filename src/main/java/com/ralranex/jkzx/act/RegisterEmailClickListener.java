/*
 * Debounced click handler on the email registration screen; each accepted click calls
 * clickRegister on the activity, while the view binder passed in is only stored.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterEmailClickListener extends DebouncingOnClickListener {
    final RegisterEmailActivity$$ViewBinder binder;
    final RegisterEmailActivity activity;

    RegisterEmailClickListener(RegisterEmailActivity$$ViewBinder binder, RegisterEmailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickRegister();
    }
}
