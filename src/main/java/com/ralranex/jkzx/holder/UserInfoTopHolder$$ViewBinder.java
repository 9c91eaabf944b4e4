/*
 * Wires UserInfoTopHolder to its inflated layout. bind stores the avatar, name and new-message
 * badge views on the holder. It then attaches one debounced click listener each to the back button
 * and the user-info, collect and message rows, and each listener calls the matching holder method.
 */
package com.ralranex.jkzx.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;

public class UserInfoTopHolder$$ViewBinder<T extends com.ralranex.jkzx.holder.UserInfoTopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so holder_userinfo_top must contain every id
    // used in bind.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
    target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_new, "field 'iv_new'");
    target.iv_new = finder.castView(view, R.id.iv_new, "field 'iv_new'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(
      new BackClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.rl_user_info, "method 'clickUserInfo'");
    view.setOnClickListener(
      new UserInfoClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.rl_collect, "method 'goCollect'");
    view.setOnClickListener(
      new GoCollectClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.rl_message, "method 'goMessage'");
    // The message row gets its listener the same way as the other three rows, and the listener
    // calls the holder's goMessage.
    view.setOnClickListener(
      new GoMessageClickListener(this, target)
    );
  }

  /**
   * Only the three view fields are cleared. The click listeners stay on their views and still
   * reference the holder.
   */
  @Override public void unbind(T target) {
    target.iv_header = null;
    target.tv_name = null;
    target.iv_new = null;
  }
}
