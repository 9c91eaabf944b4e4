/*
 * Collects feedback text and a mobile number and sends them through SystemApi. submit checks the
 * content first and then the number, showing a toast for whichever is wrong. On success it thanks
 * the user and closes the screen.
 */
package com.ralranex.jkzx.act;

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
import com.ralranex.jkzx.api.SystemApi;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.UiUtils;

import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * <意见反馈界面activity>
 */
public class FeedBackActivity extends BaseActivity {

    private static final String TAG = "FeedBackActivity";

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_feedback)
    EditText et_feedback;
    @Bind(R.id.et_phone)
    EditText et_phone;

    /**
     * Created in initData, after the view binding in initViews, and used by every submit.
     */
    private SystemApi feedbackService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();
        initData();
    }

    private void initViews() {
        ButterKnife.bind(this);
        tv_title.setText(R.string.feedback);
    }

    private void initData() {
        feedbackService = new SystemApi();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        String feedbackContent = et_feedback.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();

        // Empty feedback is reported first. The phone number is only checked when content exists.
        if (TextUtils.isEmpty(feedbackContent)) {
            UiUtils.showShortToastRes(R.string.input_feedback);
        } else if (!TextUtils.isEmpty(phone) && Pattern.compile("^1[34578][\\d]{9}$").matcher(phone).matches()) {
            RequestParams params = new RequestParams();
            params.put("content", feedbackContent);
            params.put("contact", phone);

            feedbackService.sendFeedback(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<String>bindToLifecycle())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            UiUtils.showShortToastRes(R.string.send_feedback_ok);
                            // Closes the screen only after the server accepts the feedback. On
                            // error the activity stays open so the user can retry.
                            finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            UiUtils.showShortToastRes(R.string.network_error);
                        }
                    });
        } else {
            UiUtils.showShortToastRes(R.string.input_phone_num_error);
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
