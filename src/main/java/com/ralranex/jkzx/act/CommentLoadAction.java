/*
 * Success callback for a comment list load: it sets page state 4 and passes the bean to
 * showComments with no empty or null check.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.model.CommentListBean;

import rx.functions.Action1;

class CommentLoadAction implements Action1 {
    final CommentActivity activity;

    CommentLoadAction(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg0) {
        handleCommentList((CommentListBean) arg0);
    }

    public void handleCommentList(CommentListBean commentListBean) {
        activity.pageStateLayout.setPageState(4);
        activity.showComments(commentListBean);
    }
}
