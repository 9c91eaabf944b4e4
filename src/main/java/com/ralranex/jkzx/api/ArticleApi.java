/*
 * Article endpoints: each method joins the base URL, the "/article/" path and an endpoint name,
 * then hands it to the inherited request with the HTTP method, params and bean class.
 */
package com.ralranex.jkzx.api;

import com.ralranex.jkzx.api.base.BaseApi;
import com.ralranex.jkzx.model.ArticleDetailBean;
import com.ralranex.jkzx.model.ArticleListBean;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;

import rx.Observable;

/*
文章相关api
*/
public class ArticleApi extends BaseApi {
    @Override
    protected String getPath() {
        return "/article/";
    }

    public Observable<ArticleListBean> getArticleLists(RequestParams params) {
        // For example, a base URL of B gives B + /article/lists, which is read as an
        // ArticleListBean.
        return request(ApiUrl.getBaseUrl() + getPath() + "lists", HttpClient.METHOD_GET, params, ArticleListBean.class);
    }

    public Observable<ArticleDetailBean> getArticleDetail(RequestParams params) {
        return request(ApiUrl.getBaseUrl() + getPath() + "detail", HttpClient.METHOD_GET, params, ArticleDetailBean.class);
    }

    public Observable loveArticle(RequestParams params) {
        // Passes null as the result class, so the returned Observable is untyped.
        return request(ApiUrl.getBaseUrl() + getPath() + "love", HttpClient.METHOD_GET, params, null);
    }
}
