/*
 * Email login screen. The submit click trims both inputs, checks that neither is empty and that
 * the email matches a compiled pattern, then sends them through UserApi.emailLogin, with results
 * on the main thread and the subscription tied to the lifecycle. Two other clicks open the
 * password-recovery and registration screens, and goToUserInfo replaces this screen with
 * UserInfoActivity.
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

public class LoginEmailActivity extends BaseActivity {

    private static final String pageName = "LoginEmailActivity";

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.et_pwd)
    EditText et_pwd;

    private Pattern emailPattern;
    private UserApi loginService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_email);
        initViews();
        initData();
    }

    private void initViews() {
        ButterKnife.bind(this);
        tv_title.setText(getString(R.string.login_email));
    }

    /**
     * The pattern has no case-insensitive flag, so any upper-case letter fails the match; each
     * dotted domain label before the last needs at least two characters, and the last needs at
     * least one.
     */
    private void initData() {
        //邮箱的第一个字符必须是字母/数字 [a-z0-9]
        //[._\-]*：匹配连续出现若干个出现的特殊字符[.-_]
        //([a-z0-9]+[-a-z0-9]*[a-z0-9]+\.){1,63}：匹配多个(1到多个)abc.def.ghi.jkl.ac.cn这样的情况。
        emailPattern = Pattern.compile("^[a-z0-9]+([._\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+\\.){1,63}[a-z0-9]+$");
        loginService = new UserApi();
    }


    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        String email = et_email.getText().toString().trim();
        // The password is trimmed too, so its leading and trailing spaces are never sent.
        String pwd = et_pwd.getText().toString().trim();
        // Empty input gets its own message before the format check runs.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(pwd)) {
            UiUtils.showShortToastRes(R.string.email_pwd_null);
        } else if (!emailPattern.matcher(email).matches()) {
            UiUtils.showShortToastRes(R.string.email_error);
        } else {
            RequestParams params = new RequestParams();
            params.put("email", email);
            params.put("pwd", pwd);
            loginService.emailLogin(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new LoginEmailSuccessAction(this), new LoginEmailErrorAction(this));
        }
    }

    @OnClick(R.id.tv_find_pwd)
    void clickFindPwd() {
        //找回密码
        startActivity(new Intent(this, FindEmailPwdActivity.class));
        overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
    }

    @OnClick(R.id.tv_email_register)
    void clickRegister() {
        //跳转到注册界面
        startActivity(new Intent(this, RegisterEmailActivity.class));
        overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
    }

    /**
     * CLEAR_TOP removes any activities above an existing UserInfoActivity in the task, and finish
     * takes this screen off the back stack.
     */
    final void goToUserInfo() {
        Intent intent = new Intent(LoginEmailActivity.this, UserInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is started here and ended in onPause, so each visible period is counted under
        // pageName.
        MobclickAgent.onPageStart(pageName);//页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

}
