/*
 * User message endpoints under "/message/": the reply and notice lists are fetched by GET and
 * parsed into their beans, while delete and read are POSTs that pass a null result class and
 * return an untyped Observable.
 */
package com.ralranex.jkzx.api;

import com.ralranex.jkzx.api.base.BaseApi;
import com.ralranex.jkzx.model.NoticeListBean;
import com.ralranex.jkzx.model.ReplyListBean;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;

import rx.Observable;

/*
用户消息相关api
*/
public class MessageApi extends BaseApi {
    @Override
    protected String getPath() {
        return "/message/";
    }

    public Observable<ReplyListBean> getReplyList(RequestParams params) {
        // Resolves to base URL + /message/reply; the list endpoints are named reply and notice
        // rather than lists.
        return request(ApiUrl.getBaseUrl() + getPath() + "reply", HttpClient.METHOD_GET, params, ReplyListBean.class);
    }

    public Observable<NoticeListBean> getNoticeList(RequestParams params) {
        return request(ApiUrl.getBaseUrl() + getPath() + "notice", HttpClient.METHOD_GET, params, NoticeListBean.class);
    }

    public Observable deleteMessage(RequestParams params) {
        // Delete and read have the same shape; only the endpoint name differs.
        return request(ApiUrl.getBaseUrl() + getPath() + "delete", HttpClient.METHOD_POST, params, null);
    }

    public Observable readMessage(RequestParams params) {
        return request(ApiUrl.getBaseUrl() + getPath() + "read", HttpClient.METHOD_POST, params, null);
    }

}
