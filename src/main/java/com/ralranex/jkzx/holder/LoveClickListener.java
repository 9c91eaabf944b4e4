/*
 * Forwards a tap to the article detail holder's clickLove method. The debouncing base class keeps
 * a quick double tap from sending two like requests.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoveClickListener extends DebouncingOnClickListener {

    final ArticleDetailBottomHolder$$ViewBinder binder;
    final ArticleDetailBottomHolder holder;

    LoveClickListener(ArticleDetailBottomHolder$$ViewBinder binder, ArticleDetailBottomHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.clickLove();
    }
}
