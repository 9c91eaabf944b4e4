/*
 * Debounced click handler; DebouncingOnClickListener drops rapid repeat taps, so a quick double
 * tap starts the phone login screen's loginSina only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPhoneSinaClick extends DebouncingOnClickListener {
  final LoginPhoneActivity$$ViewBinder binder;
  final LoginPhoneActivity activity;

  LoginPhoneSinaClick(LoginPhoneActivity$$ViewBinder binder, LoginPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.loginSina();
  }
}
