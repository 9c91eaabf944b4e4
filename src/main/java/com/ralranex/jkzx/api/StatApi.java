/*
 * Statistics reporting under "/stat/": both calls POST the caller's params to an endpoint and pass
 * a null result class, so callers get an untyped Observable.
 */
package com.ralranex.jkzx.api;

import com.ralranex.jkzx.api.base.BaseApi;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;

import rx.Observable;

/*
统计分析api
*/
public class StatApi extends BaseApi {
    @Override
    protected String getPath() {
        return "/stat/";
    }

    public Observable reportArticleOpen(RequestParams params) {
        return request(ApiUrl.getBaseUrl() + getPath() + "articleopen", HttpClient.METHOD_POST, params, null);
    }

    public Observable reportArticleShare(RequestParams params) {
        // Resolves to base URL + /stat/articleshare.
        return request(ApiUrl.getBaseUrl() + getPath() + "articleshare", HttpClient.METHOD_POST, params, null);

    }
}
