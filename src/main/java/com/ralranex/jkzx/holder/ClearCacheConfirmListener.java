/*
 * Positive-button handler for the clear-cache confirmation dialog. On confirm it clears the cache
 * through CacheUtil and then shows a short toast saying the cleanup is done.
 */
package com.ralranex.jkzx.holder;

import android.content.DialogInterface;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.CacheUtil;
import com.ralranex.jkzx.util.UiUtils;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

    final UserInfoBottomHolder holder;

    ClearCacheConfirmListener(UserInfoBottomHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CacheUtil.clearCache();
        // Comes after clearCache, so the toast shows only if clearCache returns without throwing.
        UiUtils.showShortToastRes(R.string.setting_clean_done);
    }
}
