package com.ralranex.jkzx.act;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.Logger;

import java.util.Map;

class LoginPhoneAuthInfoListener implements UMAuthListener {
    final LoginPhoneAuthListener2 authListener;

    LoginPhoneAuthInfoListener(LoginPhoneAuthListener2 authListener) {
        this.authListener = authListener;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // 只记录字段名，不记录令牌等内容
        Logger.warn("获取到用户信息：：" + (map != null ? map.keySet() : null));
        // The map goes to the activity unchanged, even when null, which the log above allows.
        authListener.activity.handleOauthResult(share_media, map);
        // The success toast shows only after handleOauthResult returns without throwing.
        Toast.makeText(authListener.activity.getApplicationContext(), R.string.auth_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Failure is only logged; the user sees no message, and cancel does nothing.
        Logger.warn("获取用户信息失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
