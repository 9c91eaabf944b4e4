/*
 * Connects MessageActivity's tab group, two tab buttons and unread marker to its fields, and
 * attaches a click listener to the back icon, when ButterKnife.bind runs on the activity. Each
 * lookup is required, so a layout missing any of these ids fails at bind time with the quoted
 * description.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class MessageActivity$$ViewBinder<T extends com.ralranex.jkzx.act.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'rg_group'");
    target.rg_group = finder.castView(view, R.id.rg_group, "field 'rg_group'");
    view = finder.findRequiredView(source, R.id.rb_reply, "field 'rb_reply'");
    target.rb_reply = finder.castView(view, R.id.rb_reply, "field 'rb_reply'");
    view = finder.findRequiredView(source, R.id.rb_notification, "field 'rb_notification'");
    target.rb_notification = finder.castView(view, R.id.rb_notification, "field 'rb_notification'");
    view = finder.findRequiredView(source, R.id.iv_new, "field 'iv_new'");
    target.iv_new = finder.castView(view, R.id.iv_new, "field 'iv_new'");
    // The back icon is only given a listener and never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new MessageBackClickListener(this, target));
  }

  /**
   * Nulls the four view fields set in bind; the listener attached to the back icon stays on that
   * view.
   */
  @Override public void unbind(T target) {
    target.rg_group = null;
    target.rb_reply = null;
    target.rb_notification = null;
    target.iv_new = null;
  }
}
