/*
 * Error callback for the user info load that casts the argument to Throwable and then does nothing
 * with it.
 */
package com.ralranex.jkzx.act;

import rx.functions.Action1;

class UserInfoErrorAction implements Action1 {
    final UserInfoActivity activity;

    UserInfoErrorAction(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {

    }
}
