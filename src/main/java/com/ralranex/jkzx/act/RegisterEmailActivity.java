/*
 * Registers a new account by email: a register click checks that both fields are filled and that
 * the email matches a pattern, then sends both values through UserApi, with the outcome handled by
 * RegisterEmailSuccessAction or RegisterEmailErrorAction. initData must run before any click,
 * because it creates both the pattern and the service that clickRegister uses. Failed checks only
 * show a short toast and send nothing. navigateToUserInfo opens the user info screen and closes
 * this one.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 邮箱注册页面
 */

public class RegisterEmailActivity extends BaseActivity {
    private static final String TAG = RegisterEmailActivity.class.getSimpleName();

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.et_pwd)
    EditText et_pwd;

    private Pattern emailPattern;
    private UserApi userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_email);
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        tv_title.setText(R.string.register);
    }

    private void initData() {
        // Matches only lowercase letters and digits: the local part may hold runs of '.', '_' or
        // '-' between alphanumerics, and the domain needs one to 63 dotted labels of at least two
        // characters each before a final label. Uppercase input does not match because no
        // case-insensitive flag is given.
        emailPattern = Pattern.compile("^[a-z0-9]+([._\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+\\.){1,63}[a-z0-9]+$");
        userService = new UserApi();
    }

    @OnClick(R.id.btn_register)
    void clickRegister() {
        String email = et_email.getText().toString().trim();
        // Both values are trimmed, so spaces at either end of the password are dropped before it
        // is checked and sent.
        String pwd = et_pwd.getText().toString().trim();
        // The empty check comes first, so an empty email shows the missing-field message rather
        // than the format error.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(pwd)) {
            if (emailPattern.matcher(email).matches()) {
                RequestParams params = new RequestParams();
                params.put("email", email);
                params.put("pwd", pwd);
                // observeOn delivers the callbacks on the main thread, and bindToLifecycle ties
                // the subscription to this activity's lifecycle so a late reply is not delivered
                // after the binding ends.
                userService.emailRegister(params).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                        .subscribe(new RegisterEmailSuccessAction(this), new RegisterEmailErrorAction(this));
            } else {
                UiUtils.showShortToastRes(R.string.email_error);
            }
        } else {
            UiUtils.showShortToastRes(R.string.user_email_pwd_null);
        }
    }

    final void navigateToUserInfo() {
        Intent intent = new Intent(this, UserInfoActivity.class);
        // CLEAR_TOP brings back an existing user info screen in the task by closing the screens
        // above it, and finish() drops this registration page as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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
