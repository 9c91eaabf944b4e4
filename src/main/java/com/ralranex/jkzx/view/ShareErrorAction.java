/*
 * Error callback for the share-statistics request; it casts the error to Throwable and then does
 * nothing.
 */
package com.ralranex.jkzx.view;

import rx.functions.Action1;

class ShareErrorAction implements Action1 {

    final ShareDialog host;

    ShareErrorAction(ShareDialog host) {
        this.host = host;
    }


    @Override
    public void call(Object o) {
        handleError((Throwable)o);
    }

    public void handleError(Throwable throwable) {

    }
}
