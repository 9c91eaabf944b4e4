/*
 * Success callback that ignores the emitted value and only writes one fixed info line to the
 * Logger.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.util.Logger;

import rx.functions.Action1;

class ArticleDetailStatAction implements Action1 {
    final ArticleDetailActivity activity;

    ArticleDetailStatAction(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        Logger.info("open article stat !");
    }
}
