/*
 * Search endpoints under "/search/": both are GET calls built from the base URL, path and endpoint
 * name, one parsed into SearchBean and the other into SuggestWord.
 */
package com.ralranex.jkzx.api;

import com.ralranex.jkzx.api.base.BaseApi;
import com.ralranex.jkzx.model.SearchBean;
import com.ralranex.jkzx.model.SuggestWord;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;

import rx.Observable;

/*
搜索 api
*/
public class SearchApi extends BaseApi {
    @Override
    protected String getPath() {
        return "/search/";
    }

    public Observable<SearchBean> getSearchList(RequestParams params) {
        return request(ApiUrl.getBaseUrl() + getPath() + "lists", HttpClient.METHOD_GET, params, SearchBean.class);
    }

    public Observable<SuggestWord> getSuggestWords(RequestParams params) {
        // Resolves to base URL + /search/suggest with the caller's params.
        return request(ApiUrl.getBaseUrl() + getPath() + "suggest", HttpClient.METHOD_GET, params, SuggestWord.class);
    }
}
