/*
 * Reply success callback: it clears et_comm, shows reply_success, hides the keyboard using
 * et_comm's window token, then calls navigateToComments.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class CommentOnePerSendSuccessAction implements Action1 {
    final CommentOnePerActivity activity;

    CommentOnePerSendSuccessAction(CommentOnePerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        activity.et_comm.setText("");
        UiUtils.showShortToastRes(R.string.reply_success);
        activity.hideKeyboard(activity.et_comm.getWindowToken());
        activity.navigateToComments();
    }
}
