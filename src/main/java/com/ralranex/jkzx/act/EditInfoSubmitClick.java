/*
 * Debounced submit handler; DebouncingOnClickListener filters rapid repeat taps, so a quick double
 * tap calls the edit screen's submit only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditInfoSubmitClick extends DebouncingOnClickListener {
  final EditInfoActivity$$ViewBinder binder;
  final EditInfoActivity activity;

  EditInfoSubmitClick(EditInfoActivity$$ViewBinder binder, EditInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.submit();
  }
}
