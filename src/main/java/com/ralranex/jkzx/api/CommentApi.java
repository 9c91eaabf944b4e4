/*
 * Comment endpoints under "/comment/": listing goes out as GET and is parsed into CommentListBean,
 * while adding goes out as POST with a null result class.
 */
package com.ralranex.jkzx.api;

import com.ralranex.jkzx.api.base.BaseApi;
import com.ralranex.jkzx.model.CommentListBean;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;

import rx.Observable;

/*
评论相关的api
*/
public class CommentApi extends BaseApi {
    @Override
    protected String getPath() {
        return "/comment/";
    }

    public Observable<CommentListBean> getCommentList(RequestParams params){
        return  request(ApiUrl.getBaseUrl()+ getPath() +"lists",HttpClient.METHOD_GET,params,CommentListBean.class);
    }

    public Observable addComment(RequestParams params){
        // The only POST in this class, and it passes a null result class.
        return request(ApiUrl.getBaseUrl()+ getPath() +"add",HttpClient.METHOD_POST,params,null);
    }

}
