/*
 * Connects CommentOnePerActivity's three annotated fields to views and makes the send button call
 * sendComment, on top of the base binder's work; unbind clears the same three fields.
 */
package com.ralranex.jkzx.act;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

@SuppressWarnings("all")
public class CommentOnePerActivity$$ViewBinder<T extends CommentOnePerActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with its quoted description when the id is missing from the view tree.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_comm, "field 'et_comm'");
    target.et_comm = finder.castView(view, R.id.et_comm, "field 'et_comm'");
    // The send button is looked up only to attach the debounced listener and is not kept in a
    // field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_send, "method 'sendComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sendComment();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.fl_content = null;
    target.tv_title = null;
    target.et_comm = null;
  }
}
