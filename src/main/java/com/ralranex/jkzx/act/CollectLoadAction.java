/*
 * Success callback for the collect list load that chooses between showing the items and showing
 * the empty state.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.model.CollectListBen;

import rx.functions.Action1;

class CollectLoadAction implements Action1 {
    final CollectActivity activity;

    CollectLoadAction(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleCollectList((CollectListBen) arg0);
    }

    public void handleCollectList(CollectListBen collectListBen) {
        // A null bean, a null list or a list of size 0 all count as empty and set state 3;
        // otherwise state 4 is set before showCollects receives the bean.
        if (collectListBen != null && collectListBen.getListArr() != null
                && collectListBen.getListArr().size() != 0) {
            activity.pageStateLayout.setPageState(4);
            activity.showCollects(collectListBen);
        } else {
            // 显示空页面
            activity.pageStateLayout.setPageState(3);
        }
    }
}
