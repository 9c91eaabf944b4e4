/*
 * Debounced click handler; DebouncingOnClickListener drops rapid repeat taps, so a quick double
 * tap starts the phone login screen's loginQQ only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPhoneQQClick extends DebouncingOnClickListener {
  final LoginPhoneActivity$$ViewBinder binder;
  final LoginPhoneActivity activity;

  LoginPhoneQQClick(LoginPhoneActivity$$ViewBinder binder, LoginPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.loginQQ();
  }
}
