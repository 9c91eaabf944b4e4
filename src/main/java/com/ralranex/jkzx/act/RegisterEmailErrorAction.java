/*
 * Registration error callback that shows the register_fail toast only while a network is
 * available.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.NetworkUtils;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class RegisterEmailErrorAction implements Action1 {
    final RegisterEmailActivity activity;

    RegisterEmailErrorAction(RegisterEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {
        // When offline the error is dropped with no message; the Throwable itself is never
        // inspected.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            UiUtils.showShortToastRes(R.string.register_fail);
        }
    }
}
