/*
 * Forwards a tap to the news item holder's openComment method. The debouncing base class drops
 * taps that arrive before the previous one has been handled.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsCommentClickListener extends DebouncingOnClickListener {
    final NewsItemHolder$$ViewBinder binder;
    final NewsItemHolder holder;

    NewsCommentClickListener(NewsItemHolder$$ViewBinder binder, NewsItemHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.openComment();
    }
}
