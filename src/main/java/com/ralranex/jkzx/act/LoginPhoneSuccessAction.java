/*
 * Rx success callback for login that casts the emitted value to UserInfo and passes it straight to
 * the phone login screen's saveUserAndGoHome.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.model.UserInfo;

import rx.functions.Action1;

class LoginPhoneSuccessAction implements Action1 {
  final LoginPhoneActivity activity;

  LoginPhoneSuccessAction(LoginPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onOauthLoginSuccess(((UserInfo) value));
  }

  public void onOauthLoginSuccess(UserInfo userInfo) {
    activity.saveUserAndGoHome(userInfo);
  }
}
