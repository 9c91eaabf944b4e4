/*
 * Menu callback fixed to one adapter position when it is built; on click it reads that item's
 * favor id from the adapter data and passes it to cancelFavor.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.view.LongClickMenuDialog;

class CollectItemClickListener implements LongClickMenuDialog.MenuItemCallback {
    final CollectActivity activity;
    final int position;

    CollectItemClickListener(CollectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick() {
        // 请求取消收藏
        activity.cancelFavor(activity.adapter.getData().get(position).getFavorId());
    }
}
