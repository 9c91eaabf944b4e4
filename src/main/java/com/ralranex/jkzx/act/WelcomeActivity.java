/*
 * Shows a splash slogan with an animation, waits two seconds and then hands control to
 * WelcomeTimerAction. The delay is an Rx timer bound to the activity's destroy event, so leaving
 * the screen early cancels the pending tick. navigateNext chooses between the guide and home
 * screens from a stored flag, then finishes this screen. Push and analytics agents are notified on
 * every resume and pause.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.RxActivity;
import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.PreferenceUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WelcomeActivity extends RxActivity {
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    @Bind(R.id.iv_slogan)
    ImageView iv_slogan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        showSlogan();
    }

    private void showSlogan() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pell_show);
        iv_slogan.startAnimation(animation);
        // The timer emits a single value 2000 ms after subscription; observeOn delivers it on the
        // main thread, and bindUntilEvent drops it if DESTROY comes first.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new WelcomeTimerAction(this));
    }

    final void navigateNext() {
        Intent intent;
        // The guide opens while this flag is false; once it is true the user goes straight to the
        // home screen.
        boolean hasShownSplash = PreferenceUtils.getBoolean(PreferenceUtils.KEY_NOT_FIRST_START);
        if (!hasShownSplash) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
        // finish() takes the welcome screen out of the back stack, so pressing back on the next
        // screen does not show it again.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push and analytics calls are made in matching pairs in onResume and onPause, with the
        // page start and end tagged by the class name.
        JPushInterface.onResume(this);
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
