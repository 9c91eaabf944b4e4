/*
 * Binds UserInfoActivity's logout row to its field and attaches a click listener to the logout
 * button, on top of the bindings from BaseActivity$$ViewBinder. The base binds and unbinds first,
 * then this screen's own view is set or cleared.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

public class UserInfoActivity$$ViewBinder<T extends com.ralranex.jkzx.act.UserInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_logout, "field 'rl_logout'");
    target.rl_logout = finder.castView(view, R.id.rl_logout, "field 'rl_logout'");
    // The button itself gets no field; only its listener is attached, so unbind clears just the
    // row.
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view.setOnClickListener(new UserInfoLogoutClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.rl_logout = null;
  }
}
