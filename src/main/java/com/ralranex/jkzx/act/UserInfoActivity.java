/*
 * Builds the user info screen from two holders whose views are placed in the top and bottom
 * containers, then fills them according to login state. A logged-in user sees the logout row and
 * triggers a user-info request whose result goes to UserInfoLoadAction or UserInfoErrorAction on
 * the main thread; otherwise the row is hidden and the top holder is given null data. Logout asks
 * for confirmation and hands the confirmed action to UserInfoLogoutDialogListener. Every activity
 * result is also passed on to UMShareAPI.
 */
package com.ralranex.jkzx.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity;
import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.holder.UserInfoBottomHolder;
import com.ralranex.jkzx.holder.UserInfoTopHolder;
import com.ralranex.jkzx.util.PreferenceUtils;

import rx.android.schedulers.AndroidSchedulers;

public class UserInfoActivity extends BaseActivity {
    private static final String TAG = UserInfoActivity.class.getSimpleName();
    @Bind(R.id.rl_logout)
    RelativeLayout rl_logout;
    private FrameLayout topContainer;
    private FrameLayout bottomContainer;
    /**
     * topHolder is package-visible, while the bottom holder is private, so other classes in this
     * package can reach only the top holder.
     */
    UserInfoTopHolder topHolder;
    private UserInfoBottomHolder bottomHolder;
    private UserApi userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        initHolders();
        loadUserInfo();
    }

    private void initHolders() {
        topContainer = (FrameLayout) findViewById(R.id.fl_top);
        bottomContainer = (FrameLayout) findViewById(R.id.fl_bottom);
        topHolder = new UserInfoTopHolder(this);
        bottomHolder = new UserInfoBottomHolder(this);
        topContainer.addView(topHolder.getView());
        bottomContainer.addView(bottomHolder.getView());
        // Binding has to finish before loadUserInfo, because that method sets rl_logout's
        // visibility right away.
        ButterKnife.bind(this);
    }

    private void loadUserInfo() {
        // The bottom holder receives null data whatever the login state.
        bottomHolder.setData(null);
        userService = new UserApi();
        // userService is created before this check but is only used on the logged-in path.
        if (PreferenceUtils.isLoggedIn()) {
            rl_logout.setVisibility(View.VISIBLE);
            userService.getUserInfo().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                    .subscribe(new UserInfoLoadAction(this), new UserInfoErrorAction(this));
        } else {
            rl_logout.setVisibility(View.GONE);
            topHolder.setData(null);
        }
    }

    @OnClick(R.id.btn_logout)
    void logout() {
        // The cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.is_logout).setPositiveButton(R.string.ok, new
                UserInfoLogoutDialogListener(this)
        )
                .setNegativeButton(R.string.cancle, null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives the same request code, result code and data after the base class has
        // handled them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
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
