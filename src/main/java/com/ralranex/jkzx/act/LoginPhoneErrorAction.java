/*
 * Rx error callback for phone login; every failure, whatever the Throwable, is reported with the
 * same login-error toast and is not logged.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class LoginPhoneErrorAction implements Action1 {
  final LoginPhoneActivity activity;

  LoginPhoneErrorAction(LoginPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onLoginError(((Throwable) value));
  }

  public void onLoginError(Throwable error) {
    UiUtils.showShortToastRes(R.string.login_error);
  }
}
