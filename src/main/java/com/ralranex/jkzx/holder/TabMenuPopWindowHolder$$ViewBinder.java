/*
 * Connects a TabMenuPopWindowHolder to its pop-up layout by looking up the required grid view and
 * storing it in mGroup, which unbind sets back to null.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class TabMenuPopWindowHolder$$ViewBinder<T extends TabMenuPopWindowHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.gv_group, "field 'mGroup'");
  }

  @Override public void unbind(T target) {
    target.mGroup = null;
  }
}
