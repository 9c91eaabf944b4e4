/*
 * Success callback for removing a collected item: it ignores the emitted value, shows the
 * del_success toast, then calls the activity's refresh.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

import rx.functions.Action1;

class CollectDeleteSuccessAction implements Action1 {
    final CollectActivity activity;

    CollectDeleteSuccessAction(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        UiUtils.showShortToastRes(R.string.del_success);
        activity.refresh();
    }
}
