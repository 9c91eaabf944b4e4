/*
 * Attaches FindEmailPwdActivity's title, email field and sent-notice views to its fields and sends
 * submit-button taps to clickSubmit. unbind clears those fields after the base binder clears its
 * own. Base-class binding always runs first.
 */
package com.ralranex.jkzx.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

public class FindEmailPwdActivity$$ViewBinder<T extends FindEmailPwdActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tv_title = finder.castView(
                finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.et_email = finder.castView(
                finder.findRequiredView(source, R.id.et_email, "field 'et_email'"), R.id.et_email, "field 'et_email'");
        target.tv_pwd_sended = finder.castView(
                finder.findRequiredView(source, R.id.tv_pwd_sended, "field 'tv_pwd_sended'"), R.id.tv_pwd_sended, "field 'tv_pwd_sended'");
        // The submit button gets no field. Its debounced listener calls clickSubmit once per burst
        // of taps.
        View view = finder.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.clickSubmit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tv_title = null;
        target.et_email = null;
        target.tv_pwd_sended = null;
    }
}
