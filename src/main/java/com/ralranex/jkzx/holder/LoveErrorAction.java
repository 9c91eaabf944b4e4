/*
 * RxJava error callback for the like request. It casts the emitted value to Throwable and passes
 * it to onError, whose empty body leaves the like count and flag unchanged.
 */
package com.ralranex.jkzx.holder;

import rx.functions.Action1;

class LoveErrorAction implements Action1 {

    final ArticleDetailBottomHolder holder;

    LoveErrorAction(ArticleDetailBottomHolder holder) {
        this.holder = holder;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {
    }
}
