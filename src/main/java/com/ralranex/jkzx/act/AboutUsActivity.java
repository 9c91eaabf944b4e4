/*
 * Shows the about-us screen: onCreate sets the layout, binds the views and puts the about-us
 * string into the title. onResume and onPause report page start and end to the Umeng analytics
 * agent under one fixed page name, so each start has a matching end.
 */
package com.ralranex.jkzx.act;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    private static final String PAGE_NAME = "AboutUsActivity";
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initViews();
    }

    private void initViews() {
        // Binding has to follow setContentView, because the title view is looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        tv_title.setText(R.string.about_us);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);

    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }
}
