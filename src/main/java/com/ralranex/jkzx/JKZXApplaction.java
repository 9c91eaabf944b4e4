/*
 * Sets up process-wide state when the app starts. The application context, a Handler and the id of
 * the thread running onCreate are kept in static fields for the getters. Then the cached init
 * configuration is loaded, and push is stopped if the saved switch is off. The getters return null
 * or 0 until onCreate has run.
 */
package com.ralranex.jkzx;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.util.CacheUtil;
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
        // 上次缓存的初始化配置：从推送直接打开的界面（评论等）在首页之前就要用到
        AppState.initBean = CacheUtil.loadInitBean();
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
