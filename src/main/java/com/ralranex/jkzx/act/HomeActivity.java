/*
 * Home screen that shows document tags as swipeable pages under a tab strip, a search box filled
 * with hot words, and a drop-down tab menu. onCreate binds the views and then starts two loads,
 * one built on HomeInitCacheSubscribe and one on SystemApi's init config, both delivering on the
 * main thread and both tied to the activity lifecycle. setupViewPager, showHotWords and
 * initTabMenu read AppState.initBean, so it must be filled before any of them runs. Leaving takes
 * two back presses within two seconds.
 */
package com.ralranex.jkzx.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.adapter.TabPagerAdapter;
import com.ralranex.jkzx.global.AppState;
import com.ralranex.jkzx.api.SystemApi;
import com.ralranex.jkzx.util.UiUtils;
import com.ralranex.jkzx.view.PagerSlidingTabStrip;
import com.ralranex.jkzx.view.TabMenuPopup;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeActivity extends RxFragmentActivity {

    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.iv_info)
    ImageView iv_info;
    @Bind(R.id.ll_tab_menu)
    LinearLayout ll_tab_menu;
    @Bind(R.id.iv_tab_menu)
    ImageView iv_tab_menu;
    @Bind(R.id.tabstrip)
    PagerSlidingTabStrip mTabStrip;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    private TabMenuPopup tabMenuPopup;

    boolean tabMenuOpen;

    private TabPagerAdapter tabPagerAdapter;
    private SystemApi configRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        initData();
    }

    private void initViews() {
        UiUtils.setTranslucentStatusBar(this);
        ButterKnife.bind(this);
    }


    private void initData() {
        AppState.currentActivity = this;
        configRepository = new SystemApi();
        loadDocTags();
        loadConfig();
    }

    private void loadDocTags() {
        // subscribeOn puts the create work on an io thread wherever it sits in the chain, while
        // observeOn moves the callbacks to the main thread; bindToLifecycle ends the subscription
        // at the matching teardown event.
        Observable
                .create(new HomeInitCacheSubscribe(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new HomeInitLoadedAction(this), new HomeIgnoreErrorAction(this));
    }


    final void loadConfig() {
        // There is no subscribeOn here, so the thread that runs the request is whatever the
        // observable from getInitConfig uses; the subscription ends at DESTROY.
        configRepository.getInitConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HomeInitSaveAction(this), new HomeInitErrorAction(this));
    }

    /**
     * Package-private so other classes in this package can open it; its retry and exit buttons go
     * to HomeRetryClick and HomeExitClick.
     */
    void showInitFailDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.init_fail)
                .setPositiveButton(R.string.retry, new HomeRetryClick(this))
                .setNegativeButton(R.string.exit, new HomeExitClick(this))
                .show();
    }

    //设置视图
    final void setupViewPager() {
        // One page per entry of the doc tag array; a null initBean here throws.
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), AppState.initBean.getDocTagArr());
        mViewPager.setAdapter(tabPagerAdapter);

        mTabStrip.setViewPager(mViewPager);
        mTabStrip.setTextSize(UiUtils.sp2px(14.0F));
        mTabStrip.setTextColor(UiUtils.getColor(R.color.white));
        mTabStrip.setIndicatorColor(UiUtils.getColor(R.color.theme_orange));
        mTabStrip.setCurrentItem(0);
    }

    final void showHotWords() {
        StringBuilder hotSb = new StringBuilder();
        // Each word is followed by one space, so the words a and b give "a b " with a trailing
        // space, and an empty array leaves the box empty.
        for (String hotName : AppState.initBean.getHotWordArr()) {
            hotSb.append(hotName).append(" ");
        }
        tv_search.setText(hotSb);
    }


    final void initTabMenu() {
        // Until this runs tabMenuPopup is null and openTabMenu shows nothing.
        tabMenuPopup = new TabMenuPopup(this, AppState.initBean.getDocTagArr(), mViewPager);
        tabMenuPopup.setOnDismissListener(new HomeTabMenuDismissListener(this));
    }

    @OnClick(R.id.ll_tab_menu)
    void openTabMenu() {
        // tabMenuOpen records what the last click asked for; the arrow and popup change only when
        // the popup exists and its showing state matches, but the flag flips on every click.
        if (tabMenuOpen) {
            if (tabMenuPopup != null && tabMenuPopup.isShowing()) {
                iv_tab_menu.setImageResource(R.drawable.arrow_right);
                tabMenuPopup.dismiss();
            }
        } else {
            if (tabMenuPopup != null && !tabMenuPopup.isShowing()) {
                iv_tab_menu.setImageResource(R.drawable.arrow_down);
                tabMenuPopup.showAsDropDown(ll_tab_menu);
            }
        }
        tabMenuOpen = !tabMenuOpen;
    }

    @OnClick(R.id.iv_info)
    void goUserInfo() {
        startActivity(new Intent(this, UserInfoActivity.class));
        overridePendingTransition(R.anim.tran_right_in, R.anim.scale_small_out);
    }

    @OnClick(R.id.tv_search)
    void goSearch() {
        startActivity(new Intent(this, SearchActivity.class));
        overridePendingTransition(R.anim.scale_big_in, R.anim.not_thing_200);
    }


    private long lastBackPressTime;
    private long backPressInterval;

    @Override
    public void onBackPressed() {
        if (lastBackPressTime == 0) {
            lastBackPressTime = System.currentTimeMillis();
            UiUtils.showToastRes(R.string.exit_go_out, Toast.LENGTH_SHORT);
        } else {
            //两次点击的时间间隔超过了规定的间隔，则提示
            backPressInterval = System.currentTimeMillis() - lastBackPressTime;
            // Example: a first press at 10000 ms and a second at 11500 ms give 1500, which
            // finishes; a second at 13000 ms gives 3000, which records the new time and shows the
            // hint again.
            if (backPressInterval < 2000) {
                exitApp();
            } else {    //记录本次时间
                lastBackPressTime = System.currentTimeMillis();
                UiUtils.showToastRes(R.string.exit_go_out, Toast.LENGTH_SHORT);
            }
        }
    }

    private void exitApp() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below so the analytics SDK gets a matching resume and pause call for
        // this activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
