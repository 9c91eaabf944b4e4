/*
 * Singleton wrapper around one shared OkHttpClient that builds, optionally signs and runs HTTP
 * requests. The static block sets a 5-second connect timeout, adds a logging interceptor that
 * writes through NetLogger and creates a SignatureSigner. buildRequest turns RequestParams into a
 * GET query string or a multipart form body; execute, executeForBody and enqueue then run the
 * request. Because the client is static, changes to its timeout reach every caller.
 */
package com.ralranex.jkzx.net;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.ralranex.jkzx.net.interceptor.XgoLogInterceptor;
import com.ralranex.jkzx.net.signing.RequestSigner;
import com.ralranex.jkzx.net.signing.SignatureSigner;
import com.ralranex.jkzx.util.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 单例网络访问
 */
public class HttpClient {

    public static String METHOD_GET = "GET";
    public static String METHOD_POST = "POST";
    public static String METHOD_PUT = "PUT";
    public static String METHOD_DELETE = "DELETE";

    private static final HttpClient INSTANCE = new HttpClient();
    private static final OkHttpClient okHttpClient = new OkHttpClient();
    private static RequestSigner requestSigner;

    static {
        okHttpClient.setConnectTimeout(5000, TimeUnit.MILLISECONDS);

        //设置日志拦截器
        XgoLogInterceptor logging = new XgoLogInterceptor(new NetLogger());
        logging.setLevel(XgoLogInterceptor.Level.BODY);
        okHttpClient.interceptors().add(logging);

        //初始化签名器
        requestSigner = new SignatureSigner();
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * 返回Response的请求
     */
    public Response execute(Request request) throws IOException {
        // Blocks the calling thread; the caller owns the returned Response and must close its
        // body.
        return okHttpClient.newCall(request).execute();
    }

    /**
     * 返回body的请求，失败时返回null
     */
    public String executeForBody(Request request) {
        // null stands for both an IOException and a response rejected by the isSuccessful() check, so callers
        // cannot tell the two apart.
        try {
            Response response = okHttpClient.newCall(request).execute();
            // On failure the body is closed to free the connection; on success string() reads the
            // whole body into memory and closes it.
            if (response != null && response.isSuccessful())
                return response.body().string();
            else if (response != null)
                response.body().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void enqueue(Request request, Callback callback) {
        // The callback runs on an OkHttp background thread, not on the main thread.
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 构建请求
     */
    public Request buildRequest(String url, String method, RequestParams params, boolean needSign) {
        // A null params becomes an empty set, so the signer and the builders below never see null.
        if (params == null)
            params = new RequestParams();

        // Signing runs before the URL or body is built, so anything the signer puts into params is
        // sent with the request.
        if (needSign)
            requestSigner.sign(url, method, params);

        Request.Builder builder = new Request.Builder();
        if (METHOD_GET.equalsIgnoreCase(method)) {
            // GET sends params only in the query string; POST and PUT send them only as a
            // multipart body.
            builder.url(buildUrl(url, params)).get();
        } else if (METHOD_POST.equalsIgnoreCase(method)) {
            builder.url(url).post(buildBody(params));
        } else if (METHOD_PUT.equalsIgnoreCase(method)) {
            builder.url(url).put(buildBody(params));
        } else if (METHOD_DELETE.equalsIgnoreCase(method)) {
            // DELETE with no params goes out without a body; with params it gets the same
            // multipart body as POST.
            if (params.size() == 0)
                builder.url(url).delete();
            else
                builder.url(url).delete(buildBody(params));
        }
        // If method matches none of the four names, no url has been set and build() throws
        // IllegalStateException.
        return builder.build();
    }

    private RequestBody buildBody(RequestParams params) {
        // The FORM type makes the body multipart/form-data, with one part for each entry, in key
        // order.
        MultipartBuilder requestBody = new MultipartBuilder().type(MultipartBuilder.FORM);

        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            String key = entry.getKey();
            Object object = entry.getValue();
            if (object instanceof File) {
                File file = (File) object;
                // A file whose type is unknown is sent as application/octet-stream. If part creation
                // still throws, the file is only logged and the request is built without that part.
                try {
                    String mimeType = URLConnection.getFileNameMap().getContentTypeFor(file.getAbsolutePath());
                    Logger.warn("mimeType::" + mimeType);
                    requestBody.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse(
                            mimeType != null ? mimeType : "application/octet-stream"), file));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("mimeType is Error !");
                }
            } else {
                Logger.warn(key + "::" + object);
                // Other values are sent as their toString(), so a null value throws
                // NullPointerException here.
                requestBody.addFormDataPart(key, object.toString());
            }
        }

        return requestBody.build();
    }

    private String buildUrl(String url, RequestParams params) {
        String result = url;

        StringBuilder urlSb = new StringBuilder(url);
        if (params.size() > 0) {
            // Example: url "u" with {a=1, b=2}: i=1 appends "a=1&"; i=2 equals size, so it appends
            // "b=2" and breaks, giving "u?a=1&b=2". Empty params return url unchanged.
            urlSb.append("?");
            int i = 0;
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                i++;
                urlSb.append(entry.getKey()).append("=").append(entry.getValue());
                if (i == params.size())
                    break;
                urlSb.append("&");
            }
            result = new String(urlSb);
        }
        return result;
    }

    /**
     * 设置超时时间
     *
     * @param timeout 毫秒
     */
    public void setTimeout(long timeout) {
        if (okHttpClient != null) {
            // The client is shared, so the new timeout applies to every later call from any
            // caller.
            okHttpClient.setConnectTimeout(timeout, TimeUnit.MILLISECONDS);
        }
    }
}
