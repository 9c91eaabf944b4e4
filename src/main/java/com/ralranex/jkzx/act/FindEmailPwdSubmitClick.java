/*
 * Debounced submit handler; DebouncingOnClickListener filters rapid repeat taps, so a quick double
 * tap runs the password-reset screen's clickSubmit only once.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindEmailPwdSubmitClick extends DebouncingOnClickListener {
  final FindEmailPwdActivity$$ViewBinder binder;
  final FindEmailPwdActivity activity;

  FindEmailPwdSubmitClick(FindEmailPwdActivity$$ViewBinder binder, FindEmailPwdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.clickSubmit();
  }
}
