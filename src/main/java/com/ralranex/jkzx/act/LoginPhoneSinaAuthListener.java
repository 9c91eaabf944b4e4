/*
 * First step of third-party login: when authorization completes, it asks the platform for the
 * user's info and hands the result to LoginPhoneAuthInfoListener. Failure and cancel only show
 * short toasts.
 */
package com.ralranex.jkzx.act;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginPhoneSinaAuthListener implements UMAuthListener {
    final LoginPhoneActivity activity;

    LoginPhoneSinaAuthListener(LoginPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The map given here is ignored; the share API is fetched again and stored on the activity
        // before the info request is made.
        activity.shareApi = UMShareAPI.get(activity);
        activity.shareApi.getPlatformInfo(activity, share_media, new LoginPhoneAuthInfoListener(this));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Toast.makeText(activity.getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
    }
}
