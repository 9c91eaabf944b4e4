package com.ralranex.jkzx.holder;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

/**
 * RxJava success callback for the collect request. It ignores the emitted value and shows the
 * collect_success toast.
 */
class CollectSuccessAction implements Action1 {

    final ArticleDetailBottomHolder holder;

    CollectSuccessAction(ArticleDetailBottomHolder holder) {
        this.holder = holder;
    }

    @Override
    public void call(Object o) {
        UiUtils.showShortToastRes(R.string.collect_success);
    }
}
