/*
 * Attaches FeedBackActivity's title, feedback and phone views to its fields and sends
 * submit-button taps to submit. unbind clears the fields after the base binding is cleared.
 * Base-class binding always runs first.
 */
package com.ralranex.jkzx.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.tv_title = finder.castView(
                finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.et_feedback = finder.castView(
                finder.findRequiredView(source, R.id.et_feedback, "field 'et_feedback'"), R.id.et_feedback, "field 'et_feedback'");
        target.et_phone = finder.castView(
                finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");

        // Only the click is bound for the button. The debouncing listener drops rapid repeat taps,
        // so one burst of taps sends one feedback request.
        View view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tv_title = null;
        target.et_feedback = null;
        target.et_phone = null;
    }
}
