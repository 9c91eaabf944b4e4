/*
 * Error callback for the article detail screen: it casts the received object to Throwable, ignores
 * the error itself and sets the activity's page state layout to state 2.
 */
package com.ralranex.jkzx.act;

import rx.functions.Action1;

class ArticleDetailErrorAction implements Action1 {
    final ArticleDetailActivity activity;

    ArticleDetailErrorAction(ArticleDetailActivity activity) {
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
