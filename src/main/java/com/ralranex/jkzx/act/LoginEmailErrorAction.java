/*
 * Rx error callback for email login that shows the wrong-email-or-password toast, but only while a
 * network is available.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.NetworkUtils;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class LoginEmailErrorAction implements Action1 {
  final LoginEmailActivity activity;

  LoginEmailErrorAction(LoginEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onLoginError(((Throwable) value));
  }

  public void onLoginError(Throwable e) {
    // An offline failure shows no toast here, so it is never reported as bad credentials.
    if (NetworkUtils.isNetworkAvailable(activity)) {
      UiUtils.showShortToastRes(R.string.email_pwd_error);
    }
  }
}
