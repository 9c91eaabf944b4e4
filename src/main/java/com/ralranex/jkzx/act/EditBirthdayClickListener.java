/*
 * Forwards a click on the view that EditInfoActivity$$ViewBinder attached it to into
 * EditInfoActivity.setBirthday(), with DebouncingOnClickListener filtering out rapid repeat taps
 * before doClick runs.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditBirthdayClickListener extends DebouncingOnClickListener {
  final EditInfoActivity$$ViewBinder binder;
  final EditInfoActivity activity;

  EditBirthdayClickListener(EditInfoActivity$$ViewBinder binder, EditInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.setBirthday();
  }
}
