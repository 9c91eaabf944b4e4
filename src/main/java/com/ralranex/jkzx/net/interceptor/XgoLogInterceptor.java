/*
 * Logs each HTTP request and its response through a pluggable Logger, with the detail set by a
 * Level. intercept reads the level once and logs the request line and, if wanted, its headers and
 * body. It then calls chain.proceed and times it. Finally it logs the status line and, if wanted,
 * the response headers and body. Response bodies are buffered and read from a copy, so the
 * returned response can still be read in full. Bodies with a Content-Encoding are not printed.
 */
package com.ralranex.jkzx.net.interceptor;

import com.squareup.okhttp.Connection;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.internal.http.HttpEngine;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

public class XgoLogInterceptor implements Interceptor {

    public enum Level {
        /**
         * 不记录任何日志
         */
        NONE,

        /**
         * 记录请求和响应的行
         */
        BASIC,


        /**
         * 记录请求和响应的行及头部信息
         */
        HEADERS,

        /**
         * 记录请求和响应的行，包含头部和正文
         */
        BODY
    }

    public interface Logger {
        /**
         * The default logs platform.
         */
        Logger DEFAULT = new PlatformLogger();

        /**
         * 输出日志
         */
        void log(String message);

    }

    /**
     * Fallback charset when a body's media type is missing or names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Logger logger;

    /**
     * Volatile, so a setLevel call from another thread is seen by later intercept calls; NONE
     * means nothing is logged until a level is set.
     */
    private volatile Level level = Level.NONE;

    public XgoLogInterceptor() {
        this(Logger.DEFAULT);
    }

    public XgoLogInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * 更改日志拦截器的级别
     */
    public XgoLogInterceptor setLevel(Level level) {
        if (level == null) {
            throw new NullPointerException(
                    "level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Copied into a local once so that a concurrent setLevel cannot change the level between
        // the request and response halves of one call.
        Level level = this.level;

        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // With no connection the protocol is assumed to be HTTP/1.1.
        Protocol protocol = connection != null ? connection.getProtocol()
                : Protocol.HTTP_1_1;

        String requestStartMessage = "--> "
                + request.method() + ' ' + request.httpUrl()
                + ' ' + protocolName(protocol);

        // At BASIC level the body size goes on the start line instead; contentLength() may be -1
        // when the length is unknown.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength()
                    + "-byte body)";
        }

        logger.log(requestStartMessage);

        if (logHeaders) {

            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    logger.log("Content-Type: "
                            + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    logger.log("Content-Length: "
                            + requestBody.contentLength());
                }
            }

            Headers requestHeaders = request.headers();
            for (int i = 0, count = requestHeaders.size(); i < count; i++) {
                String name = requestHeaders.name(i);
                // These two were already logged from the body object above, so skipping them here
                // avoids printing them twice.
                if (!"Content-Type".equalsIgnoreCase(name)
                        && !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log(name
                            + ": "
                            + requestHeaders.value(i));
                }
            }

            if (!logBody || !hasRequestBody) {
                logger.log("--> END " + request.method());
            } else if (isEncoded(request.headers())) {
                logger.log("--> END "
                        + request.method() + " (encoded body omitted)");
            } else {
                // The body is written into an in-memory buffer so it can be turned into text for
                // the log.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                logger.log("");
                logger.log("Body:" + buffer.readString(charset));

                logger.log("--> END "
                        + request.method() + " (" + requestBody.contentLength()
                        + "-byte body)");
            }
        }

        // The measured time covers everything after this interceptor, including later interceptors
        // and the network exchange.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()
                - startNs);

        ResponseBody responseBody = response.body();


        // At BASIC level the status line also carries the response body length, which may be -1 if
        // unknown.
        logger.log("<-- "
                + response.code() + ' ' + response.message()
                + ' ' + response.request().httpUrl() + " ("
                + tookMs + "ms"
                + (!logHeaders ? ", " + responseBody.contentLength()
                + "-byte body" : "") + ')');

        if (logHeaders) {
            Headers responseHeaders = response.headers();
            for (int i = 0, count = responseHeaders.size(); i < count; i++) {
                logger.log(responseHeaders.name(i) + ": "
                        + responseHeaders.value(i));
            }

            // HttpEngine.hasBody decides from the response itself, for example a HEAD request or a
            // 204 reply has no body to print.
            if (!logBody || !HttpEngine.hasBody(response)) {
                logger.log("<-- END HTTP");
            } else if (isEncoded(response.headers())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // Asking for Long.MAX_VALUE bytes loads the whole body into the source's buffer
                // without consuming it, and the clone below is read instead. The caller therefore
                // still receives every byte.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                // A declared length of 0 skips printing; a length of -1 (unknown) still prints
                // whatever was buffered.
                if (responseBody.contentLength() != 0) {
                    logger.log("");
                    logger.log(buffer.clone().readString(charset));
                }

                logger.log("<-- END HTTP ("
                        + buffer.size()
                        + "-byte body)");
            }
        }

        return response;
    }

    /**
     * Any encoding other than identity, such as gzip, counts as encoded, because those bytes would
     * not decode as readable text.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Only HTTP/1.0 is named as such; every other protocol value is printed as HTTP/1.1.
     */
    private static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0"
                : "HTTP/1.1";
    }

}
