/*
 * Share-result callback for ShareDialog that stays silent on success and cancel, and on error
 * shows a short toast with the share-failed message through the dialog's activity.
 */
package com.ralranex.jkzx.view;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralranex.jkzx.R;

class ShareListener implements UMShareListener {

    final ShareDialog host;

    ShareListener(ShareDialog host) {
        this.host = host;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(host.activity, R.string.share_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
