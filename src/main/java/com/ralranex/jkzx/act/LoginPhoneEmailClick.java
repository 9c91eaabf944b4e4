/*
 * Debounced click handler; DebouncingOnClickListener drops rapid repeat taps, so a quick double
 * tap calls the phone login screen's goEmail only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPhoneEmailClick extends DebouncingOnClickListener {
  final LoginPhoneActivity$$ViewBinder binder;
  final LoginPhoneActivity activity;

  LoginPhoneEmailClick(LoginPhoneActivity$$ViewBinder binder, LoginPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.goEmail();
  }
}
