/*
 * Colours the activity window's status bar from a colour resource, but only after tinting has been
 * enabled and on API 21 or later; otherwise setTintResource does nothing.
 */
package com.ralranex.jkzx.widget;

import android.app.Activity;
import android.os.Build;

/**
 * 给状态栏着色 (API 21+)
 */
public class StatusBarTint {
    private final Activity activity;
    private boolean enabled;

    public StatusBarTint(Activity activity) {
        this.activity = activity;
    }

    public void setTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTintResource(int colorRes) {
        // Window.setStatusBarColor exists from API 21, and enabling has to happen before this call
        // for it to take effect.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
