/*
 * Attaches EditInfoActivity's views and click handlers once its layout is in place. bind looks up
 * each required view by id, stores it in the matching target field, and connects taps to the
 * target's handler methods. unbind clears those fields again. The base class's binding runs first
 * in both directions. Each description string names the field or method that is reported if the
 * view cannot be found.
 */
package com.ralranex.jkzx.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity$$ViewBinder;

/**
 * T accepts EditInfoActivity or any subclass. The fields and handlers are reached directly from
 * this class in the same package, so they must not be made private.
 */
public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Inherited fields are bound before this class's own fields.
        super.bind(finder, target, source);

        target.tv_title = finder.castView(
                finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        //设置头像
        View view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'setHeadPic'");
        target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
        // The listener is set on the view that was just found, which is the same object stored in
        // iv_header. DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the
        // photo menu only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.setHeadPic();
            }
        });
        target.et_nickname = finder.castView(
                finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'"), R.id.et_nickname, "field 'et_nickname'");
        //选择生日
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'setBirthday'");
        target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
        // Each picker row follows the same pattern: the field keeps a reference to the row, and a
        // tap calls the matching set method on the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.setBirthday();
            }
        });
        //选择省市
        view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'setProvince'");
        target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.setProvince();
            }
        });
        //选择性别
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'setSex'");
        target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.setSex();
            }
        });
        //选择婚姻状况
        view = finder.findRequiredView(source, R.id.tv_marriage, "field 'tv_marriage' and method 'setMarriage'");
        target.tv_marriage = finder.castView(view, R.id.tv_marriage, "field 'tv_marriage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.setMarriage();
            }
        });

        // The upload label has no field. Like the avatar image, it only forwards to setHeadPic, so
        // tapping either one opens the same camera/album menu.
        view = finder.findRequiredView(source, R.id.tv_up_header, "method 'setHeadPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.setHeadPic();
            }
        });
        // The submit button is bound only for its click. submit reads the other views' text at the
        // moment of the tap.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0) {
                target.submit();
            }
        });
    }

    /**
     * Only field references are dropped here, first the base ones and then these. The listeners
     * set in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tv_title = null;
        target.iv_header = null;
        target.et_nickname = null;
        target.tv_birthday = null;
        target.tv_province = null;
        target.tv_sex = null;
        target.tv_marriage = null;
    }
}
