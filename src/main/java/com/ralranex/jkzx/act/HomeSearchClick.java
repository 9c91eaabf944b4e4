/*
 * Debounced click handler; DebouncingOnClickListener drops rapid repeat taps, and each tap it lets
 * through opens search via the home screen's goSearch.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSearchClick extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  HomeSearchClick(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.goSearch();
  }
}
