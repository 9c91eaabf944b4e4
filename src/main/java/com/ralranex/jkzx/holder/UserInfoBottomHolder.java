/*
 * Settings section of the user screen. createView inflates the layout, binds views through
 * ButterKnife and sets the push switch from the saved preference. Row taps open the feedback or
 * about screens, confirm and clear the cache, show a share dialog, or send the user to an app
 * store. Toggling the switch turns JPush on or off and saves the choice, which the next createView
 * reads back.
 */
package com.ralranex.jkzx.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.AboutUsActivity;
import com.ralranex.jkzx.act.FeedBackActivity;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.util.PreferenceUtils;
import com.ralranex.jkzx.util.UiUtils;
import com.ralranex.jkzx.view.ShareDialog;
import com.ralranex.jkzx.view.SwitchButton;

public class UserInfoBottomHolder extends BaseViewHolder<Object> implements SwitchButton.OnSwitchListener {
    @Bind(R.id.sb_switch)
    SwitchButton mSwitchButton;
    /**
     * Created on the first share tap and then reused.
     */
    private ShareDialog shareDialog;

    public UserInfoBottomHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected View createView() {
        // ButterKnife.bind must run before mSwitchButton is used on the next line, because the
        // field stays null until bind fills it.
        View view = View.inflate(context, R.layout.holder_userinfo_bottom, null);
        ButterKnife.bind(this, view);
        mSwitchButton.setOnSwicthListener(this);
        // With no saved value the switch starts on, and this matches the true written when the
        // user turns it back on.
        boolean push = PreferenceUtils.getPrefs().getBoolean("push_switch", true);
        mSwitchButton.setSwicth(push);
        return view;
    }

    @Override
    protected void bindData(Object mData) {

    }

    @OnClick(R.id.ll_feedback)
    void feedback() {
        context.startActivity(new Intent(context, FeedBackActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
        }
    }

    @OnClick(R.id.ll_about)
    void about_us() {
        context.startActivity(new Intent(context, AboutUsActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
        }
    }

    @OnClick(R.id.ll_clear_cache)
    void clear_cache() {
        // The cache is cleared only in ClearCacheConfirmListener on the positive button. The
        // negative button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(R.string.setting_clean_sure)
                .setPositiveButton(R.string.ok, new ClearCacheConfirmListener(this))
                .setNegativeButton(R.string.cancle, null)
                .show();
    }

    @OnClick(R.id.ll_share)
    void share() {
        // Reusing one dialog avoids building a new one on every tap.
        if (shareDialog == null) {
            // The cast requires an Activity context, and any other context throws
            // ClassCastException here.
            shareDialog = new ShareDialog((Activity) context);
        }
        shareDialog.setContentWithShareUrl("示例应用", "推荐给大家一款不错的APP", "http://www.app.example/download/", "http://a.app.qq.com/o/simple.jsp?pkgname=com.ralranex.jkzx").show();
    }

    @OnClick(R.id.ll_app_star)
    void app_star() {
        // Builds a market: link from this app's own package name, so the store opens on this app's
        // listing.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK allows startActivity to work even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed app handles market: links. In that case a
        // toast is shown instead of letting startActivity throw.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            UiUtils.showShortToastRes(R.string.not_app_store);
        }
    }

    @Override
    public void onSwitchChanged(boolean on) {
        // Each branch changes JPush, shows a toast, then saves the flag, so the saved value
        // matches the state last requested.
        if (on) {
            JPushInterface.resumePush(context);
            Toast.makeText(context, R.string.open_push, Toast.LENGTH_SHORT).show();
            PreferenceUtils.putBoolean("push_switch", true);
        } else {
            JPushInterface.stopPush(context);
            Toast.makeText(context, R.string.close_push, Toast.LENGTH_SHORT).show();
            PreferenceUtils.putBoolean("push_switch", false);
        }
    }
}
