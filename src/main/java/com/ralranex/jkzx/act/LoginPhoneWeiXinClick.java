/*
 * Debounced click handler; DebouncingOnClickListener drops rapid repeat taps, so a quick double
 * tap starts the phone login screen's loginWeiXin only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPhoneWeiXinClick extends DebouncingOnClickListener {
  final LoginPhoneActivity$$ViewBinder binder;
  final LoginPhoneActivity activity;

  LoginPhoneWeiXinClick(LoginPhoneActivity$$ViewBinder binder, LoginPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.loginWeiXin();
  }
}
