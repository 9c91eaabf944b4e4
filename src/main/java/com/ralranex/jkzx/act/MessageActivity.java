/*
 * Shows a message screen with two tabs, replies and notifications, each backed by a fragment added
 * to the same container and switched by showing one and hiding the other. initView binds views and
 * installs the radio group listener before initFragments checks the reply tab, so that check can
 * reach the listener and set the first visible fragment. The unread marker's visibility comes from
 * the shared AppState.newNoticeCount at creation, and choosing the notifications tab while the
 * marker shows hides it and resets that counter to zero. Both the back icon and the system back
 * key close the screen with the same animation.
 */
package com.ralranex.jkzx.act;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.fragment.MsgNotificationFragment;
import com.ralranex.jkzx.fragment.MsgReplyFragment;
import com.ralranex.jkzx.util.UiUtils;

public class MessageActivity extends RxFragmentActivity {
    private static final String TAG = MessageActivity.class.getSimpleName();

    @Bind(R.id.rb_notification)
    RadioButton rb_notification;
    @Bind(R.id.rb_reply)
    RadioButton rb_reply;
    @Bind(R.id.rg_group)
    RadioGroup rg_group;
    @Bind(R.id.iv_new)
    ImageView iv_new;
    private MsgReplyFragment replyFragment;
    private MsgNotificationFragment notificationFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
        initFragments();
    }

    private void initView() {
        UiUtils.setTranslucentStatusBar(this);
        ButterKnife.bind(this);
        // The unread dot follows AppState.newNoticeCount when the screen is created; a later counter
        // change does not update it here.
        iv_new.setVisibility(AppState.newNoticeCount > 0 ? View.VISIBLE : View.GONE);//是否显示未读
        rg_group.setOnCheckedChangeListener(new CheckedChangeListener());
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        // A recreated screen gets its fragments back from the FragmentManager and keeps them
        replyFragment = (MsgReplyFragment) fragmentManager.findFragmentByTag("reply");
        notificationFragment = (MsgNotificationFragment) fragmentManager.findFragmentByTag("notification");
        // Only the reply lookup decides whether to create fragments; both are added together under
        // their tags in one transaction, so finding the reply fragment means the notification one
        // was committed with it.
        if (replyFragment == null) {
            replyFragment = new MsgReplyFragment();
            notificationFragment = new MsgNotificationFragment();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fl_content, replyFragment, "reply");
            ft.add(R.id.fl_content, notificationFragment, "notification");
            ft.commit();
        }
        // Checks the reply tab; when this changes the checked id, the listener below shows the
        // reply fragment and hides the notification one.
        rg_group.check(R.id.rb_reply);
    }

    /**
     * Keeps one tab fragment visible for the checked button; any checked id other than the two tab
     * buttons leaves the fragments as they are.
     */
    private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_reply) {
                fragmentManager.beginTransaction().show(replyFragment).hide(notificationFragment).commit();
            } else if (checkedId == R.id.rb_notification) {
                fragmentManager.beginTransaction().show(notificationFragment).hide(replyFragment).commit();
                if (iv_new.getVisibility() == View.VISIBLE) {//如果正在显示未读
                    iv_new.setVisibility(View.GONE);//先隐藏未读
                    // The reset happens only while the marker is visible, so a count that arrives
                    // after onCreate is not cleared by a later tab switch; zeroing it keeps the
                    // marker hidden the next time this screen is created.
                    AppState.newNoticeCount = 0;
                }
            }
        }
    }

    /**
     * Routes the system back key through back() so both ways out use the same closing animation.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.iv_back)
    void back() {
        // overridePendingTransition has to follow finish() directly to replace the default exit
        // animation for this close.
        finish();
        overridePendingTransition(R.anim.scale_big_in, R.anim.tran_right_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
