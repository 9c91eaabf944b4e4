/*
 * Holds app-wide state in public static fields that any class can read or overwrite.
 */
package com.ralranex.jkzx.global;

import android.app.Activity;

import com.ralranex.jkzx.model.InitBean;

/**
 * 存放全局变量
 */
public class AppState {

    public static InitBean initBean;

    public static int newNoticeCount;

    public static Activity currentActivity;


}
