/*
 * Registration success callback: it stores the returned user's id and code, then moves to the user
 * info screen.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.util.PreferenceUtils;

import rx.functions.Action1;

class RegisterEmailSuccessAction implements Action1 {
    final RegisterEmailActivity activity;

    RegisterEmailSuccessAction(RegisterEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleUserInfo((UserInfo) arg0);
    }

    public void handleUserInfo(UserInfo userInfo) {
        // Both keys are written before navigating, under the same names that the logout dialog
        // resets to 0 and an empty string.
        PreferenceUtils.putInt("userId", userInfo.getUserId());
        PreferenceUtils.putString("userCode", userInfo.getUserCode());
        activity.navigateToUserInfo();
    }
}
