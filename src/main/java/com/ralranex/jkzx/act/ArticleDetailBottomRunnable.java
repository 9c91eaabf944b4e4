/*
 * Runnable that makes the held activity's ll_bottom view visible when run; it does nothing else
 * and returns nothing.
 */
package com.ralranex.jkzx.act;

import android.view.View;

class ArticleDetailBottomRunnable implements Runnable {
    final ArticleDetailActivity activity;

    ArticleDetailBottomRunnable(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ll_bottom.setVisibility(View.VISIBLE);
    }
}
