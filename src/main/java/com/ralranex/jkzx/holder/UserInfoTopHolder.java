/*
 * Header of the user screen. It shows the avatar, name and a new-message badge for a UserInfo, or
 * a sign-in prompt when the data is null. Taps on its rows go through PreferenceUtils.isLoggedIn.
 * Logged-in users reach edit-info, collections or messages, and everyone else is sent to phone
 * login. Each launch uses the same slide-in transition when the context is an Activity.
 */
package com.ralranex.jkzx.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.CollectActivity;
import com.ralranex.jkzx.act.EditInfoActivity;
import com.ralranex.jkzx.act.LoginPhoneActivity;
import com.ralranex.jkzx.act.MessageActivity;
import com.ralranex.jkzx.holder.base.BaseViewHolder;
import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.transform.CircleCropTransformation;
import com.ralranex.jkzx.util.PreferenceUtils;

/**
 * 用户头部
 */
public class UserInfoTopHolder extends BaseViewHolder<UserInfo> {
    @Bind(R.id.iv_header)
    ImageView iv_header;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.iv_new)
    ImageView iv_new;

    public UserInfoTopHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_userinfo_top, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(UserInfo mData) {
        // A null UserInfo is treated as logged out, and the else branch shows the default avatar,
        // the register-or-login text and no badge.
        if (mData != null) {
            // Glide loads the avatar URL and caches it on disk. The placeholder is shown until the
            // load completes, and the result is cropped to a circle.
            Glide.with(context)
                    .load(mData.getAvatar())
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_user_header)
                    .transform(new CircleCropTransformation(context))
                    .into(iv_header);
            tv_name.setText(mData.getUserName());
            // The badge stays hidden only when both counters are zero. For example, getNewMsg 0
            // and getNewNotice 3 gives VISIBLE.
            iv_new.setVisibility(mData.getNewMsg() == 0 && mData.getNewNotice() == 0 ? View.GONE : View.VISIBLE);
        } else {
            iv_header.setImageResource(R.drawable.default_user_header);
            tv_name.setText(R.string.regist_or_login);
            iv_new.setVisibility(View.GONE);
        }
    }

    /**
     * Casts context to Activity with no instanceof check, so this holder must be built with an
     * Activity context.
     */
    @OnClick(R.id.iv_back)
    void back() {
        ((Activity) context).onBackPressed();
    }

    @OnClick(R.id.rl_user_info)
    void clickUserInfo() {
        // This holder reads login state from preferences, not from whether UserInfo data was
        // bound.
        if (PreferenceUtils.isLoggedIn()) {
            openEditInfo();
        } else {
            openLogin();
        }
    }

    private void openEditInfo() {
        Intent intent = new Intent(context, EditInfoActivity.class);
        // Passes the currently bound UserInfo to the edit screen. If nothing was bound, getData()
        // is passed as it is.
        intent.putExtra("user_info", getData());
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
        }
    }

    private void openLogin() {
        context.startActivity(new Intent(context, LoginPhoneActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
        }
    }

    @OnClick(R.id.rl_collect)
    void goCollect() {
        if (PreferenceUtils.isLoggedIn()) {
            context.startActivity(new Intent(context, CollectActivity.class));
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
            }
        } else {
            openLogin();
        }
    }

    @OnClick(R.id.rl_message)
    void goMessage() {
        if (PreferenceUtils.isLoggedIn()) {
            // The badge is hidden before the message screen opens and stays hidden until the next
            // bindData sets it again from the counters.
            if (iv_new.getVisibility() == View.VISIBLE) {
                iv_new.setVisibility(View.GONE);
            }
            Intent intent = new Intent(context, MessageActivity.class);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
            }
        } else {
            openLogin();
        }
    }
}
