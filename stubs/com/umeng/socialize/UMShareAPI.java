/*
 * onError and onCancel are never called, whereas the Umeng SDK calls them when sign-in fails or
 * the user cancels; each call here ends in onComplete.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng social SDK's sign-in: no platform is contacted. Authorization (action 0)
 * and the platform-info step (action 2) complete on the main thread with a stand-in account.
 */
public class UMShareAPI {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, 2, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 替身不启动任何平台页面，没有结果要处理
    }

    private static void complete(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        String p = platform.name().toLowerCase();
        boolean weixin = platform == SHARE_MEDIA.WEIXIN;
        final Map<String, String> account = new HashMap<String, String>();
        account.put(platform == SHARE_MEDIA.SINA ? "uid" : "openid", "uid_" + p);
        account.put(weixin ? "nickname" : "screen_name", "name_" + p);
        account.put(weixin ? "headimgurl" : "profile_image_url", "pic_" + p);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, account);
            }
        });
    }
}
