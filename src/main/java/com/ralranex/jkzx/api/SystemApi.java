/*
 * App start-up and feedback endpoints under "/system/", both sent as POST.
 */
package com.ralranex.jkzx.api;

import com.ralranex.jkzx.api.base.BaseApi;
import com.ralranex.jkzx.model.InitBean;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;

import rx.Observable;

/*
app初始化与反馈
*/
public class SystemApi extends BaseApi {


    @Override
    protected String getPath() {
        return "/system/";
    }

    public Observable<InitBean> getInitConfig() {

        // Sends null params, so the init request carries no caller data; the reply is parsed into
        // InitBean.
        return request(ApiUrl.getBaseUrl() + getPath() + "init", HttpClient.METHOD_POST, null, InitBean.class);
    }


    public Observable sendFeedback(RequestParams params) {
        // Passes a null result class, so the Observable is untyped.
        return request(ApiUrl.getBaseUrl() + getPath() + "feedback", HttpClient.METHOD_POST, params, null);

    }


}
