/*
 * Base activity that applies a translucent status bar on creation and sends both the back key and
 * the iv_back view through one exit path.
 */
package com.ralranex.jkzx.act.base;

import android.os.Bundle;

import butterknife.OnClick;

import com.trello.rxlifecycle.components.RxActivity;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

public abstract class BaseActivity extends RxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.iv_back)
     void back() {
        finish();
        // Follows finish so this animation pair replaces the default exit transition.
        overridePendingTransition(R.anim.scale_big_in,R.anim.tran_right_out);
    }

}
