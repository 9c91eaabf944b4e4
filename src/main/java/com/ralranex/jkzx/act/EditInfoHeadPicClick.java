/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, and
 * each click it lets through runs the edit screen's setHeadPic.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditInfoHeadPicClick extends DebouncingOnClickListener {
  final EditInfoActivity$$ViewBinder binder;
  final EditInfoActivity activity;

  EditInfoHeadPicClick(EditInfoActivity$$ViewBinder binder, EditInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.setHeadPic();
  }
}
