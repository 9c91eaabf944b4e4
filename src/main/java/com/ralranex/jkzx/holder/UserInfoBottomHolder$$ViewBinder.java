/*
 * Wires UserInfoBottomHolder to its inflated layout. bind looks up the push switch and stores it
 * on the holder. It then attaches one debounced click listener to each of the five setting rows,
 * and each listener calls the matching holder method.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.view.SwitchButton;

public class UserInfoBottomHolder$$ViewBinder<T extends com.ralranex.jkzx.holder.UserInfoBottomHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so every id here must exist in
    // holder_userinfo_bottom.
    view = finder.findRequiredView(source, R.id.sb_switch, "field 'mSwitchButton'");
    target.mSwitchButton = finder.castView(view, R.id.sb_switch, "field 'mSwitchButton'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "method 'feedback'");
    // Each listener keeps a reference to this binder and to the target holder, and the click is
    // handled by calling back into the holder.
    view.setOnClickListener(
      new FeedbackClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_about, "method 'about_us'");
    view.setOnClickListener(
      new AboutUsClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'clear_cache'");
    view.setOnClickListener(
      new ClearCacheClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_share, "method 'share'");
    view.setOnClickListener(
      new ShareClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_app_star, "method 'app_star'");
    view.setOnClickListener(
      new AppStarClickListener(this, target)
    );
  }

  /**
   * Only the switch field is cleared. The click listeners stay attached to their views and still
   * reference the holder.
   */
  @Override public void unbind(T target) {
    target.mSwitchButton = null;
  }
}
