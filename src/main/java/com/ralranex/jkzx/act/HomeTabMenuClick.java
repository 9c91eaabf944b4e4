/*
 * Debounced click handler; DebouncingOnClickListener drops rapid repeat taps, so a quick double
 * tap calls the home screen's openTabMenu only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeTabMenuClick extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  HomeTabMenuClick(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.openTabMenu();
  }
}
