/*
 * Requests a password reset by email through UserApi. clickSubmit hides the sent notice, checks
 * that the address is present and valid, and only then sends the request. Success is handled by
 * FindEmailPwdSentAction, and any error shows a toast.
 */
package com.ralranex.jkzx.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity;
import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.UiUtils;

import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 找回密码界面
 */

public class FindEmailPwdActivity extends BaseActivity {
    private static final String TAG = "FindEmailPwdActivity";

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.tv_pwd_sended)
    TextView tv_pwd_sended;

    private UserApi userService;
    private Pattern emailPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        initViews();
        initData();
    }

    private void initViews() {
        ButterKnife.bind(this);
        tv_title.setText(R.string.find_pwd);
    }

    private void initData() {
        emailPattern = Pattern.compile("^[a-z0-9]+([._\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+\\.){1,63}[a-z0-9]+$");
        userService = new UserApi();
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Hidden on every tap so a notice from an earlier attempt does not stay on screen while a
        // new address is checked.
        tv_pwd_sended.setVisibility(View.INVISIBLE);
        String email = et_email.getText().toString().trim();
        // Each failing check shows its own toast and sends no request.
        if (TextUtils.isEmpty(email)) {
            UiUtils.showShortToastRes(R.string.email_null);
        } else if (!emailPattern.matcher(email).matches()) {
            UiUtils.showShortToastRes(R.string.email_error);
        } else {
            RequestParams params = new RequestParams();
            params.put("email", email);
            userService.resetPassword(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Object>bindToLifecycle())
                    .subscribe(new FindEmailPwdSentAction(this), new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            UiUtils.showShortToast("找回密码失败，请检查邮箱是否正确~");
                        }
                    });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
