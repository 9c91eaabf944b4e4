/*
 * Debounced submit handler; DebouncingOnClickListener filters rapid repeat taps, so a quick double
 * tap calls the email login screen's clickSubmit only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginEmailSubmitClick extends DebouncingOnClickListener {
  final LoginEmailActivity$$ViewBinder binder;
  final LoginEmailActivity activity;

  LoginEmailSubmitClick(LoginEmailActivity$$ViewBinder binder, LoginEmailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.clickSubmit();
  }
}
