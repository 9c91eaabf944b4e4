/*
 * Makes a single POST to base URL + /text/show with null params and a null result class, and
 * returns an untyped Observable.
 */
package com.ralranex.jkzx.api;

import com.ralranex.jkzx.api.base.BaseApi;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;

import rx.Observable;

public class TextApi extends BaseApi {

    public Observable getTextShow() {

        return request(ApiUrl.getBaseUrl() + getPath() + "show", HttpClient.METHOD_POST, null, null);
    }

    @Override
    protected String getPath() {
        return "/text/";
    }
}
