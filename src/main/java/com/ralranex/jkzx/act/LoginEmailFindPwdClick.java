/*
 * Debounced click handler; DebouncingOnClickListener drops rapid repeat taps, so a quick double
 * tap calls the email login screen's clickFindPwd only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginEmailFindPwdClick extends DebouncingOnClickListener {
  final LoginEmailActivity$$ViewBinder binder;
  final LoginEmailActivity activity;

  LoginEmailFindPwdClick(LoginEmailActivity$$ViewBinder binder, LoginEmailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.clickFindPwd();
  }
}
