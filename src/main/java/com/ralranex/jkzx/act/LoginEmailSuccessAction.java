/*
 * Rx success callback that saves the user's id and code in preferences and then opens the
 * user-info screen.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.util.PreferenceUtils;

import rx.functions.Action1;

class LoginEmailSuccessAction implements Action1 {
  final LoginEmailActivity activity;

  LoginEmailSuccessAction(LoginEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    onLoginSuccess(((UserInfo) value));
  }

  public void onLoginSuccess(UserInfo userInfo) {
    // Any code that reads these values back must use the same keys, "userId" and "userCode"; a
    // null UserInfo throws here.
    PreferenceUtils.putInt("userId", userInfo.getUserId());
    PreferenceUtils.putString("userCode", userInfo.getUserCode());
    activity.goToUserInfo();
  }
}
