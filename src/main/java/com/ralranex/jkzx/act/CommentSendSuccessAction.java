/*
 * Comment post success callback: it clears et_comm, shows comm_success, hides the keyboard using
 * et_comm's window token, then calls refresh on the same activity instead of navigating away.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class CommentSendSuccessAction implements Action1 {
    final CommentActivity activity;

    CommentSendSuccessAction(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        activity.et_comm.setText("");
        UiUtils.showShortToastRes(R.string.comm_success);
        activity.hideKeyboard(activity.et_comm.getWindowToken());
        activity.refresh();
    }
}
