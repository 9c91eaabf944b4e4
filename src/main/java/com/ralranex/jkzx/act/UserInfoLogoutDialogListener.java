/*
 * Dialog button handler that logs the user out locally: it resets the stored userId to 0 and
 * userCode to an empty string, hides rl_logout and clears topHolder with null. The button index is
 * ignored.
 */
package com.ralranex.jkzx.act;

import android.content.DialogInterface;
import android.view.View;

import com.ralranex.jkzx.util.PreferenceUtils;

/**
 * 退出登录对话框点击事件监听
 */
class UserInfoLogoutDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    UserInfoLogoutDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PreferenceUtils.putInt("userId", 0);
        PreferenceUtils.putString("userCode", "");
        activity.rl_logout.setVisibility(View.GONE);
        activity.topHolder.setData(null);
    }
}
