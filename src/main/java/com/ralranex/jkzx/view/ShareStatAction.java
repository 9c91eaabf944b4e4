/*
 * Success callback for the share-statistics request that only writes a log line.
 */
package com.ralranex.jkzx.view;

import com.ralranex.jkzx.util.Logger;

import rx.functions.Action1;

class ShareStatAction implements Action1{

    final ShareDialog host;

    ShareStatAction(ShareDialog host) {
        this.host = host;
    }

    @Override
    public void call(Object o) {
        Logger.info("share article stat !");
    }
}
