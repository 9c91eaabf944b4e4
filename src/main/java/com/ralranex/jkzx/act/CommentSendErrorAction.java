/*
 * Error callback for posting a comment: it casts the argument to Throwable, ignores its details
 * and shows the comm_fail string as a short toast.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class CommentSendErrorAction implements Action1 {
    final CommentActivity activity;

    CommentSendErrorAction(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {
        UiUtils.showShortToastRes(R.string.comm_fail);
    }
}
