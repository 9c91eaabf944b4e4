/*
 * Forwards a tap to the message reply holder's openArticle method. The debouncing base class keeps
 * a quick double tap from opening the article twice.
 */
package com.ralranex.jkzx.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenArticleClickListener extends DebouncingOnClickListener {

    final MessageReplyHolder$$ViewBinder binder;
    final MessageReplyHolder holder;

    OpenArticleClickListener(MessageReplyHolder$$ViewBinder binder, MessageReplyHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.openArticle();
    }
}
