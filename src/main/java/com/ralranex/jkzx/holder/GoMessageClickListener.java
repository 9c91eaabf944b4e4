/*
 * Forwards each click that gets through the DebouncingOnClickListener filter to goMessage on the
 * UserInfoTopHolder given at construction.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoMessageClickListener extends DebouncingOnClickListener {
  final UserInfoTopHolder$$ViewBinder binder;
  final UserInfoTopHolder holder;

  GoMessageClickListener(UserInfoTopHolder$$ViewBinder binder, UserInfoTopHolder holder) {
    super();
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view)
  {
    holder.goMessage();
  }
}
