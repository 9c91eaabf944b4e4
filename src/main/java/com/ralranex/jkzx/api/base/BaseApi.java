/*
 * Base for the API classes. request wraps one HTTP call in an Observable that runs only when
 * subscribed, on the io scheduler, and turns the JSON envelope into either the result or an error.
 */
package com.ralranex.jkzx.api.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralranex.jkzx.net.HttpClient;
import com.ralranex.jkzx.net.RequestParams;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 接口基类：签名请求，在io线程执行，解开返回的 {"code":0,"msg":"...","data":...}
 * code 不为0时以 msg 报错；clazz 为null时 data 作为字符串发出
 */
public abstract class BaseApi {

    private static final Gson gson = new Gson();

    protected abstract String getPath();

    protected <T> Observable<T> request(final String url, final String method, final RequestParams params, final Class<T> clazz) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T call() throws Exception {
                HttpClient client = HttpClient.getInstance();
                Response response = client.execute(client.buildRequest(url, method, params, true));
                // A non-2xx status fails the stream with an IOException carrying the status, for
                // example "HTTP 500 Internal Server Error", before the body is parsed.
                if (!response.isSuccessful())
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                JsonObject reply = gson.fromJson(response.body().string(), JsonObject.class);
                if (reply.get("code").getAsInt() != 0)
                    throw new Exception(reply.get("msg").getAsString());
                JsonElement data = reply.get("data");
                if (clazz != null)
                    return gson.fromJson(data, clazz);
                // With no target class the data is returned as text. Missing or null data gives
                // "", a primitive such as 5 gives "5", and an object or array gives its JSON text.
                if (data == null || data.isJsonNull())
                    return (T) "";
                return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
        }).subscribeOn(Schedulers.io());
    }
}
