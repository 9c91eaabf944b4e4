/*
 * Umeng social login listener that works in two passes. When authorization completes (action 0),
 * it asks the platform for the user profile and passes itself as the listener. The profile result
 * then arrives as action 2, and its map goes to the phone login screen. An error, a cancel or a
 * missing profile each end in a toast.
 */
package com.ralranex.jkzx.act;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.Logger;

import java.util.Map;

class LoginPhoneAuthListener implements UMAuthListener {
  final LoginPhoneActivity activity;

  LoginPhoneAuthListener(LoginPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    // Any action other than 0 or 2 is ignored.
    if (action == 0) { // 授权完毕，第一步获取用户信息 ，
      Logger.warn("授权完毕 ， 准备拉去用户信息");
      // The API handle is stored on the activity before the profile request is made.
      activity.shareApi = UMShareAPI.get(activity);
      // Passing this listener brings the profile result back into onComplete.
      activity.shareApi.getPlatformInfo(activity, platform, this);
    } else if (action == 2) { // 用户信息获取完毕
      // only the keys are logged, the values may hold access tokens
      Logger.warn("拉去信息完毕：：" + (data == null ? null : data.keySet()));
      // No user info is a failed request.
      if (data == null) {
        // With null data, the flow ends in the same auth-failed toast as an SDK error.
        onError(platform, action, null);
        return;
      }
      activity.handleOauthResult(platform, data);
      Toast.makeText(activity.getApplicationContext(), R.string.auth_success, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    Toast.makeText(activity.getApplicationContext(), R.string.auth_fail, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCancel(SHARE_MEDIA platform, int action) {
    Toast.makeText(activity.getApplicationContext(), R.string.auth_cancle, Toast.LENGTH_SHORT).show();
  }
}
