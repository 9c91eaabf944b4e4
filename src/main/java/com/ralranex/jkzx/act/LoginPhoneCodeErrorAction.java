/*
 * Error callback for the login code request: it casts the argument to Throwable and, whatever the
 * failure, shows the get_code_error string as a short toast.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class LoginPhoneCodeErrorAction implements Action1 {
    final LoginPhoneActivity activity;

    LoginPhoneCodeErrorAction(LoginPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {
        UiUtils.showShortToastRes(R.string.get_code_error);
    }
}
