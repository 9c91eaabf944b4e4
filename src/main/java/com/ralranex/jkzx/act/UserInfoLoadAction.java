/*
 * Success callback for the user info load: it copies the new notice count into the shared static
 * AppState field, then passes the user to topHolder.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.model.UserInfo;

import rx.functions.Action1;

class UserInfoLoadAction implements Action1 {
    final UserInfoActivity activity;

    UserInfoLoadAction(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleUserInfo((UserInfo) arg0);
    }

    public void handleUserInfo(UserInfo userInfo) {
        AppState.newNoticeCount = userInfo.getNewNotice();
        activity.topHolder.setData(userInfo);
    }
}
