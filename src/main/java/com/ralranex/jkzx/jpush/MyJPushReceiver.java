/*
 * Receives JPush broadcasts and branches on the intent action. Registration, custom messages,
 * notification arrivals, rich-push callbacks and unknown actions are only logged. A tapped
 * notification opens ArticleDetailActivity with a docId read from the notification's extras JSON.
 * The launch goes through AppState.currentActivity when that activity exists and is not destroyed;
 * otherwise it goes through the receiver's context as a new task, with "from" set to "push".
 */
package com.ralranex.jkzx.jpush;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ralranex.jkzx.act.ArticleDetailActivity;
import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJPushReceiver";

    /**
     * The annotation only silences the lint API-level check for Activity.isDestroyed, which was
     * added in API 17. It adds no runtime version check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            //打开自定义的Activity
            String title = bundle.getString(JPushInterface.EXTRA_ALERT);
            String extrasJson = bundle.getString(JPushInterface.EXTRA_EXTRA);

            Logger.info("EXTRA_EXTRA::" + extrasJson);

            // docId stays 0 when the extras are null, blank or exactly "{}", when they fail to
            // parse, or when they lack an integer docId. The activity is still launched with 0 in
            // those cases.
            int docId = 0;
            if (extrasJson != null && extrasJson.trim().length() != 0 && !extrasJson.equals("{}")) {
                try {
                    docId = new JSONObject(extrasJson).getInt("docId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            Intent i = new Intent(context, ArticleDetailActivity.class);
            i.putExtra("docId", docId);

            //应用内有未销毁的Activity时由它启动，否则以新任务启动
            if (AppState.currentActivity != null && !AppState.currentActivity.isDestroyed()) {
                AppState.currentActivity.startActivity(i);
            } else {
                i.putExtra("from", "push");
                // Starting an activity from a non-activity context such as a receiver's requires
                // FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
