/*
 * Success callback for the phone login request: it casts the emitted value to UserInfo and passes
 * it unchanged to the activity's saveUserAndGoHome.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.model.UserInfo;

import rx.functions.Action1;

class LoginPhoneUserAction implements Action1 {
    final LoginPhoneActivity activity;

    LoginPhoneUserAction(LoginPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleUserInfo((UserInfo) arg0);
    }

    public void handleUserInfo(UserInfo data) {
        activity.saveUserAndGoHome(data);
    }
}
