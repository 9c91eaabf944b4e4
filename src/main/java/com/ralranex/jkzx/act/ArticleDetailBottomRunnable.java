package com.ralranex.jkzx.act;

import android.view.View;

class ArticleDetailBottomRunnable implements Runnable {
    final ArticleDetailActivity.ArticleDetailChromeClient shower;

    ArticleDetailBottomRunnable(ArticleDetailActivity.ArticleDetailChromeClient shower) {
        this.shower = shower;
    }

    @Override
    public void run() {
        // Reaches the activity through the chrome client that created this runnable.
        shower.activity.ll_bottom.setVisibility(View.VISIBLE);
    }
}
