/*
 * Error callback for the phone login request that shows the code_error toast only when a network
 * is available.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.NetworkUtils;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class LoginPhoneUserErrorAction implements Action1 {
    final LoginPhoneActivity activity;

    LoginPhoneUserErrorAction(LoginPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {
        // With no network nothing is shown at all, and the Throwable is never inspected.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            UiUtils.showShortToastRes(R.string.code_error);
        }
    }
}
