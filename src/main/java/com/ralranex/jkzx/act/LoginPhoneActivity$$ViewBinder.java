/*
 * Binds LoginPhoneActivity's views on top of the base class binding. Four views become fields, and
 * the code button, submit button, email link and three social login icons get click listeners.
 */
package com.ralranex.jkzx.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

public class LoginPhoneActivity$$ViewBinder<T extends LoginPhoneActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_code is both a field and clickable, because the activity's countdown timer changes its
    // text, background and clickability.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'getCode'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new LoginPhoneCodeClick(this, target));
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // From here on the views are looked up only to attach listeners; a missing id still fails the
    // bind with the given description.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'loginForPhone'");
    view.setOnClickListener(new LoginPhoneSubmitClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_email, "method 'goEmail'");
    view.setOnClickListener(new LoginPhoneEmailClick(this, target));
    view = finder.findRequiredView(source, R.id.iv_sina, "method 'loginSina'");
    view.setOnClickListener(new LoginPhoneSinaClick(this, target));
    view = finder.findRequiredView(source, R.id.iv_qq, "method 'loginQQ'");
    view.setOnClickListener(new LoginPhoneQQClick(this, target));
    view = finder.findRequiredView(source, R.id.iv_weixin, "method 'loginWeiXin'");
    view.setOnClickListener(new LoginPhoneWeiXinClick(this, target));
  }

  @Override public void unbind(T target) {
    // Only the four fields are cleared; the listeners stay on the views.
    super.unbind(target);

    target.tv_title = null;
    target.tv_code = null;
    target.et_phone = null;
    target.et_code = null;
  }
}
