/*
 * Error callback for sending a reply from the single-comment screen: it casts the argument to
 * Throwable, ignores its content and shows the reply_fail short toast.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class CommentOnePerSendErrorAction implements Action1 {
    final CommentOnePerActivity activity;

    CommentOnePerSendErrorAction(CommentOnePerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {
        UiUtils.showShortToastRes(R.string.reply_fail);
    }
}
