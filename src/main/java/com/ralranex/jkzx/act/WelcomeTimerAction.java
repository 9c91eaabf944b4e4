/*
 * Timer callback for the welcome screen: the emitted Long is ignored, and each emission calls the
 * activity's navigateNext.
 */
package com.ralranex.jkzx.act;

import rx.functions.Action1;

class WelcomeTimerAction implements Action1 {
    final WelcomeActivity activity;

    WelcomeTimerAction(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        onTimerFinished((Long) arg0);
    }

    public void onTimerFinished(Long aLong) {
        activity.navigateNext();
    }
}
