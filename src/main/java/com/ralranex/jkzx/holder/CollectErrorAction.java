/*
 * RxJava error callback for the collect request. It casts the emitted value to Throwable and
 * passes it to onError, whose empty body leaves no visible effect.
 */
package com.ralranex.jkzx.holder;

import rx.functions.Action1;

class CollectErrorAction implements Action1 {

    final ArticleDetailBottomHolder holder;

    CollectErrorAction(ArticleDetailBottomHolder holder) {
        this.holder = holder;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable e) {
    }
}
