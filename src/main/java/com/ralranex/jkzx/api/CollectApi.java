/*
 * Favorite endpoints under "/favor/": a list call parsed into CollectListBen, plus add and delete
 * calls that pass a null result class; all three use GET with the caller's params.
 */
package com.ralranex.jkzx.api;

import com.ralranex.jkzx.api.base.BaseApi;
import com.ralranex.jkzx.model.CollectListBen;
import com.ralranex.jkzx.net.ApiUrl;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;

import rx.Observable;

/*
文章收藏有关的api
*/
public class CollectApi extends BaseApi {
    @Override
    protected String getPath() {
        return "/favor/";
    }


    public Observable<CollectListBen> getCollectList(RequestParams params){
        // Resolves to base URL + /favor/lists.
        return request(ApiUrl.getBaseUrl()+getPath()+"lists",HttpClient.METHOD_GET,params,CollectListBen.class);
    }

    public Observable addCollect(RequestParams params){

        return request(ApiUrl.getBaseUrl()+getPath()+"add",HttpClient.METHOD_GET,params,null);
    }

    public Observable deleteCollect(RequestParams params){
        return request(ApiUrl.getBaseUrl()+getPath()+"delete",HttpClient.METHOD_GET,params,null);
    }
}
