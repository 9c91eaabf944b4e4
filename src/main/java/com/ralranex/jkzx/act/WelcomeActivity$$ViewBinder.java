/*
 * Binds WelcomeActivity's slogan image to its iv_slogan field, failing at bind time if the layout
 * lacks that id, and clears the field on unbind.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class WelcomeActivity$$ViewBinder<T extends com.ralranex.jkzx.act.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_slogan, "field 'iv_slogan'");
    target.iv_slogan = finder.castView(view, R.id.iv_slogan, "field 'iv_slogan'");
  }

  @Override public void unbind(T target) {
    target.iv_slogan = null;
  }
}
