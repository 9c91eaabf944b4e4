/*
 * Callback for the platform user info request made after authorization succeeds; it reaches the
 * login activity through the authorization listener that created it. A non-null info map goes to
 * handleOauthResult and is confirmed with the auth_success toast, while a null map or a failure
 * shows the auth_fail toast.
 */
package com.ralranex.jkzx.act;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.Logger;

import java.util.Map;

class LoginPhoneAuthInfoListener implements UMAuthListener {
    final LoginPhoneSinaAuthListener authListener;

    LoginPhoneAuthInfoListener(LoginPhoneSinaAuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // 只记录字段名，不记录令牌等内容
        Logger.warn("获取到用户信息：：" + (map != null ? map.keySet() : null));
        // No user info is a failed request.
        if (map == null) {
            // Passing null as the throwable reuses the failure path, so logging and the toast stay
            // in one place.
            onError(share_media, i, null);
            return;
        }
        authListener.activity.handleOauthResult(share_media, map);
        Toast.makeText(authListener.activity.getApplicationContext(), R.string.auth_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Failure is logged and shown; cancel does nothing.
        Logger.warnWithThrowable("获取用户信息失败", throwable);
        Toast.makeText(authListener.activity.getApplicationContext(), R.string.auth_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
