/*
 * Binds LoginEmailActivity's views after the base class binder has bound its own; three views
 * become fields and three others only get click listeners.
 */
package com.ralranex.jkzx.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

public class LoginEmailActivity$$ViewBinder<T extends LoginEmailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first and unbinds first, so fields declared in BaseActivity are handled
    // there.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    // This view is found only to attach a listener, so no field is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    view.setOnClickListener(new LoginEmailSubmitClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_find_pwd, "method 'clickFindPwd'");
    view.setOnClickListener(new LoginEmailFindPwdClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_email_register, "method 'clickRegister'");
    view.setOnClickListener(new LoginEmailRegisterClick(this, target));
  }

  @Override public void unbind(T target) {
    // Clears only the three fields set above; the base binder clears its own.
    super.unbind(target);

    target.tv_title = null;
    target.et_email = null;
    target.et_pwd = null;
  }
}
