/*
 * Debounced click handler; DebouncingOnClickListener drops rapid repeat taps, and each tap it lets
 * through runs the home screen's goUserInfo.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeUserInfoClick extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  HomeUserInfoClick(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.goUserInfo();
  }
}
