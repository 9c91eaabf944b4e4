/*
 * Debounced click handler; DebouncingOnClickListener drops rapid repeat taps, so a quick double
 * tap calls the phone login screen's getCode only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPhoneCodeClick extends DebouncingOnClickListener {
  final LoginPhoneActivity$$ViewBinder binder;
  final LoginPhoneActivity activity;

  LoginPhoneCodeClick(LoginPhoneActivity$$ViewBinder binder, LoginPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.getCode();
  }
}
