/*
 * Forwards a tap to the article detail comment holder's openComment method. The debouncing base
 * class drops repeat taps that arrive before the first has been handled.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenCommentClickListener extends DebouncingOnClickListener {

    final ArticleDetailCommentHolder$$ViewBinder binder;
    final ArticleDetailCommentHolder holder;

    OpenCommentClickListener(ArticleDetailCommentHolder$$ViewBinder binder, ArticleDetailCommentHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.openComment();
    }
}
