/*
 * Receives a notification page on the main thread, switches the layout to state 4 and passes the
 * result to showNotices. showNotices changes the state to 3 if the first page is empty.
 */
package com.ralranex.jkzx.fragment;

import com.ralranex.jkzx.model.NoticeListBean;

import rx.functions.Action1;

class NoticeSuccessAction implements Action1<NoticeListBean> {
    final MsgNotificationFragment fragment;

    NoticeSuccessAction(MsgNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(NoticeListBean noticeListBean) {
        handleResult(noticeListBean);
    }

    public void handleResult(final NoticeListBean result) {
        fragment.stateLayout.setPageState(4);
        fragment.showNotices(result);
    }
}
