package com.ralranex.jkzx;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.ralranex.jkzx.util.PreferenceUtils;

public class JKZXApplaction extends Application {
    private static Context context;
    private static Handler mainHandler;
    private static int mainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mainHandler = new Handler();
        mainThreadId = android.os.Process.myTid();
        // 推送状态与用户中心的开关一致
        if (!PreferenceUtils.getPrefs().getBoolean("push_switch", true)) {
            JPushInterface.stopPush(this);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }
}
