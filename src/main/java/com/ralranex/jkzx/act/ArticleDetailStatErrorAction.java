/*
 * Error callback that casts its argument to Throwable and, whatever the error, sets the article
 * activity's page state layout to state 2, as the load error action does.
 */
package com.ralranex.jkzx.act;

import rx.functions.Action1;

class ArticleDetailStatErrorAction implements Action1 {
    final ArticleDetailActivity activity;

    ArticleDetailStatErrorAction(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {
        activity.pageStateLayout.setPageState(2);
    }
}
