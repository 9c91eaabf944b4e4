/*
 * Debounced click handler for the single-comment screen's send control; its base class drops rapid
 * repeat clicks, and each accepted click calls the activity's sendComment.
 */
package com.ralranex.jkzx.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentOnePerSendClickListener extends DebouncingOnClickListener {
    final CommentOnePerActivity$$ViewBinder binder;
    final CommentOnePerActivity activity;

    CommentOnePerSendClickListener(CommentOnePerActivity$$ViewBinder binder, CommentOnePerActivity
            activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendComment();
    }
}
