/*
 * Binds RegisterEmailActivity's title, email and password views to its fields and attaches a click
 * listener to the register button, layered on the bindings from BaseActivity$$ViewBinder. A
 * missing id fails at bind time with the quoted field or method description.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

public class RegisterEmailActivity$$ViewBinder<T extends com.ralranex.jkzx.act.RegisterEmailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base bindings run first, so the fields BaseActivity declares are set before this
    // screen's own views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.btn_register, "method 'clickRegister'");
    view.setOnClickListener(new RegisterEmailClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Unbind mirrors bind: the base clears its fields first, then this screen's three view fields
    // are nulled; the register button's listener is left on its view.
    super.unbind(target);
    target.tv_title = null;
    target.et_email = null;
    target.et_pwd = null;
  }
}
