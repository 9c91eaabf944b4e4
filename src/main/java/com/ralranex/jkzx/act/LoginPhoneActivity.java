/*
 * Phone login screen with three routes: an SMS code, email login, and OAuth through the Umeng
 * share SDK for Sina, QQ and WEIXIN. getCode checks the phone number and asks UserApi for a code,
 * while a 60-second CountDownTimer, started through startCountDown, keeps the code button
 * disabled, and loginForPhone sends phone and code. handleOauthResult turns an OAuth result into
 * parameters for oauthLogin, and saveUserAndGoHome stores the returned user's id and code before
 * opening UserInfoActivity. Every request delivers on the main thread and is tied to the activity
 * lifecycle.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity;
import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.Logger;
import com.ralranex.jkzx.util.PreferenceUtils;
import com.ralranex.jkzx.util.UiUtils;

import java.util.Map;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;

public class LoginPhoneActivity extends BaseActivity {

    private static final String pageName = "LoginPhoneActivity";

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;


    private Pattern phonePattern;
    private CodeCountDownTimer codeTimer;
    private UserApi loginService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        initViews();
        initData();
    }

    private void initViews() {
        ButterKnife.bind(this);
        tv_title.setText(R.string.login_app);
    }

    private void initData() {
        // shareApi must be set here before any social login icon is used, since those clicks call
        // it directly.
        shareApi = UMShareAPI.get(this);
        loginService = new UserApi();
        // A number matches only with eleven digits: 1, then one of 3, 4, 5, 7 or 8, then nine
        // digits; a second digit of 2 or a ten-digit number fails.
        phonePattern = Pattern.compile("^1[34578][\\d]{9}$");   //1（3/4/5/7/8）   \d表示任意数字
        // Runs 60000 ms with a tick every 1000 ms, so the button counts down about sixty seconds.
        codeTimer = new CodeCountDownTimer(60000, 1000);
    }



    @OnClick(R.id.tv_code)
    void getCode() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showShortToastRes(R.string.input_phone_num);
        } else if (!phonePattern.matcher(phone).matches()) {
            UiUtils.showShortToastRes(R.string.input_phone_num_error);
        } else {
            //发送验证码请求
            RequestParams params = new RequestParams();
            params.put("phone", phone);
            // getCode does not start the countdown itself; the timer runs only when startCountDown
            // is called.
            loginService.requestCode(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new LoginPhoneCodeSentAction(this), new LoginPhoneCodeErrorAction(this));
        }
    }

    final void startCountDown() {
        //开启倒计时
        codeTimer.start();
    }

    @OnClick(R.id.btn_submit)
    void loginForPhone() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();

        // The format check runs only after both fields are present, so an empty field always shows
        // the null-input message first.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            UiUtils.showShortToastRes(R.string.input_phone_code_null);
        } else if (!phonePattern.matcher(phone).matches()) {
            UiUtils.showShortToastRes(R.string.input_phone_num_error);
        } else {
            RequestParams params = new RequestParams();
            params.put("phone", phone);
            params.put("code", code);
            loginService.login(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new LoginPhoneUserAction(this), new LoginPhoneUserErrorAction(this));
        }
    }

    @OnClick(R.id.tv_email)
    void goEmail() {
        startActivity(new Intent(this, LoginEmailActivity.class));
        overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
    }

    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick, so it stays unclickable for the whole
            // countdown; integer division shows 42500 ms left as "(42)".
            tv_code.setBackgroundResource(R.color.text_898989);
            tv_code.setClickable(false);
            tv_code.setText("(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restores the label, clickability and background so a new code can be requested.
            tv_code.setText(R.string.code);
            tv_code.setClickable(true);
            tv_code.setBackgroundResource(R.drawable.shape_circular_pressed);
        }
    }


    //获取程序唯一实例
    UMShareAPI shareApi;

    @OnClick(R.id.iv_sina)
    void loginSina() {
        shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, new LoginPhoneSinaAuthListener(this));
    }

    @OnClick(R.id.iv_qq)
    void loginQQ() {
        // QQ and WEIXIN share the authListener field, while Sina gets a new
        // LoginPhoneSinaAuthListener on each click.
        shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
    }

    @OnClick(R.id.iv_weixin)
    void loginWeiXin() {
        shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
    }


    final void handleOauthResult(SHARE_MEDIA sharemedia, Map<String, String> map) {
        // 授权结果含有 token，只记录键名
        Logger.info(map.keySet().toString());
        RequestParams params = new RequestParams();
        // Each platform names its fields differently: WEIXIN and QQ give openid as bindUserId and
        // Sina gives uid, and the type codes are 1 for WEIXIN, 3 for QQ and 2 for Sina. Any other
        // platform sends the request with no fields set.
        if (sharemedia == SHARE_MEDIA.WEIXIN) {
            Logger.error("上传：：" + map.get("nickname") + " --- " + map.get("headimgurl"));
            params.put("type", 1);
            params.put("bindUserId", map.get("openid"));
            params.put("name", map.get("nickname"));
            params.put("headPic", map.get("headimgurl"));
        } else if (sharemedia == SHARE_MEDIA.QQ) {
            params.put("type", 3);
            params.put("bindUserId", map.get("openid"));
            params.put("name", map.get("screen_name"));
            params.put("headPic", map.get("profile_image_url"));
        } else if (sharemedia == SHARE_MEDIA.SINA) {
            Logger.error("上传：：" + map.get("screen_name") + " --- " + map.get("profile_image_url"));
            params.put("type", 2);
            params.put("bindUserId", map.get("uid"));
            params.put("name", map.get("screen_name"));
            params.put("headPic", map.get("profile_image_url"));
        }
        requestOauthLogin(params);
    }

    private void requestOauthLogin(RequestParams params) {
        loginService.oauthLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new LoginPhoneSuccessAction(this), new LoginPhoneErrorAction(this));
    }

    /**
     * Created when the activity object is constructed, so it exists before any click can reach
     * loginQQ or loginWeiXin.
     */
    private UMAuthListener authListener = new LoginPhoneAuthListener(this);

    void saveUserAndGoHome(UserInfo userInfo) {
        // The preference keys userId and userCode are written before navigation; the intent then
        // clears activities above an existing UserInfoActivity, and finish removes this screen.
        PreferenceUtils.putInt("userId", userInfo.getUserId());
        PreferenceUtils.putString("userCode", userInfo.getUserCode());

        Intent intent = new Intent(LoginPhoneActivity.this, UserInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can complete the OAuth flow started by
        // doOauthVerify.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);//页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tv_code after the activity is destroyed.
        codeTimer.cancel();
    }
}
