/*
 * Connects a TabMenuItemHolder to its cell layout by looking up the required tab text view and
 * storing it in tv_tab; unbind clears that field.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class TabMenuItemHolder$$ViewBinder<T extends TabMenuItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tv_tab'");
    target.tv_tab = finder.castView(view, R.id.tv_tab, "field 'tv_tab'");
  }

  @Override public void unbind(T target) {
    target.tv_tab = null;
  }
}
