/*
 * Handles a successful reply-list load for MsgReplyFragment: the page state layout is switched to
 * state 4 before the fragment is given the bean.
 */
package com.ralranex.jkzx.fragment;

import com.ralranex.jkzx.model.ReplyListBean;

import rx.functions.Action1;

class ReplyListSubscriber implements Action1<ReplyListBean> {
    final MsgReplyFragment fragment;

    ReplyListSubscriber(MsgReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(ReplyListBean replyListBean) {
        showReplies(replyListBean);
    }

    public void showReplies(ReplyListBean replyListBean) {
        // State 4 is set before the data is shown, so the list is visible once it is filled.
        fragment.stateLayout.setPageState(4);
        fragment.showReplies(replyListBean);

    }
}
