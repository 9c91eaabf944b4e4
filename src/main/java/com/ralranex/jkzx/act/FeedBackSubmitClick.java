/*
 * Debounced submit handler; DebouncingOnClickListener filters rapid repeat taps, so a quick double
 * tap runs the feedback screen's submit only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackSubmitClick extends DebouncingOnClickListener {
  final FeedBackActivity$$ViewBinder binder;
  final FeedBackActivity activity;

  FeedBackSubmitClick(FeedBackActivity$$ViewBinder binder, FeedBackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.submit();
  }
}
