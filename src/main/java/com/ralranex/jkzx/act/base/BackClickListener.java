/*
 * Butterknife click handler that routes taps to the activity's back method, which closes it with
 * the exit animation; the debouncing base class filters rapid repeat clicks.
 */
package com.ralranex.jkzx.act.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /*
butterknife 返回监听关闭activity
*/
class  BackClickListener extends DebouncingOnClickListener{

    final BaseActivity$$ViewBinder binder;
    final BaseActivity activity;

    BackClickListener(BaseActivity$$ViewBinder binder, BaseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
