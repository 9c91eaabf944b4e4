/*
 * Click listener for a PageStateLayout that calls the layout's reload listener when one is set,
 * and otherwise does nothing.
 */
package com.ralranex.jkzx.view;

import android.view.View;

//点击重试
class PageStateClickListener implements View.OnClickListener{

    final PageStateLayout layout;

    PageStateClickListener(PageStateLayout layout) {
        this.layout = layout;
    }

    /**
     * Reads reloadListener at click time, so a listener set after construction is still used.
     */
    public void onClick(View v) {
        if(layout.reloadListener != null) {
            layout.reloadListener.onRetry();//重新加载
        }
    }
}
