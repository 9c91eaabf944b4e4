/*
 * Error callback for removing a collected item: it casts the argument to Throwable, ignores its
 * details and shows the del_fail string resource as a short toast.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class CollectDeleteErrorAction implements Action1 {
    final CollectActivity activity;

    CollectDeleteErrorAction(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleError((Throwable) arg0);
    }

    public void handleError(Throwable e) {
        UiUtils.showShortToastRes(R.string.del_fail);
    }
}
