/*
 * Debounced click handler for the comment screen's send control; each click it accepts calls the
 * activity's sendComment, and the view binder is only stored.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentSendClickListener extends DebouncingOnClickListener {
    final CommentActivity$$ViewBinder binder;
    final CommentActivity activity;

    CommentSendClickListener(CommentActivity$$ViewBinder binder, CommentActivity
            activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendComment();
    }
}
