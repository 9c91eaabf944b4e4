package com.ralranex.jkzx.net.interceptor;

import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.aa;
import com.squareup.okhttp.ad;
import com.squareup.okhttp.ae;
import com.squareup.okhttp.ai;
import com.squareup.okhttp.ak;
import com.squareup.okhttp.ao;
import com.squareup.okhttp.aq;
import com.squareup.okhttp.internal.http.k;
import com.squareup.okhttp.p;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okio.e;
import okio.i;

public class XgoLogInterceptor implements ad {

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

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Logger logger;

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
    public ao a(ad.a chain) throws IOException {
        Level level = this.level;

        ai request = chain.b();
        if (level == Level.NONE) {
            return chain.a(request);
        }

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        ak requestBody = request.g();
        boolean hasRequestBody = requestBody != null;

        p connection = chain.a();
        Protocol protocol = connection != null ? connection.d()
                : Protocol.HTTP_1_1;

        String requestStartMessage = "--> "
                + request.e() + ' ' + request.b()
                + ' ' + protocolName(protocol);

        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.b()
                    + "-byte body)";
        }

        logger.log(requestStartMessage);

        if (logHeaders) {

            if (hasRequestBody) {
                if (requestBody.a() != null) {
                    logger.log("Content-Type: "
                            + requestBody.a());
                }
                if (requestBody.b() != -1) {
                    logger.log("Content-Length: "
                            + requestBody.b());
                }
            }

            aa requestHeaders = request.f();
            for (int i = 0, count = requestHeaders.a(); i < count; i++) {
                String name = requestHeaders.a(i);
                if (!"Content-Type".equalsIgnoreCase(name)
                        && !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log(name
                            + ": "
                            + requestHeaders.b(i));
                }
            }

            if (!logBody || !hasRequestBody) {
                logger.log("--> END " + request.e());
            } else if (isEncoded(request.f())) {
                logger.log("--> END "
                        + request.e() + " (encoded body omitted)");
            } else {
                e buffer = new e();
                requestBody.a(buffer);
                Charset charset = UTF8;
                ae contentType = requestBody.a();
                if (contentType != null) {
                    charset = contentType.a(UTF8);
                }

                logger.log("");
                logger.log("Body:" + buffer.a(charset));

                logger.log("--> END "
                        + request.e() + " (" + requestBody.b()
                        + "-byte body)");
            }
        }

        long startNs = System.nanoTime();
        ao response = chain.a(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()
                - startNs);

        aq responseBody = response.h();


        logger.log("<-- "
                + response.c() + ' ' + response.e()
                + ' ' + response.a().b() + " ("
                + tookMs + "ms"
                + (!logHeaders ? ", " + responseBody.b()
                + "-byte body" : "") + ')');

        if (logHeaders) {
            aa responseHeaders = response.g();
            for (int i = 0, count = responseHeaders.a(); i < count; i++) {
                logger.log(responseHeaders.a(i) + ": "
                        + responseHeaders.b(i));
            }

            if (!logBody || !k.a(response)) {
                logger.log("<-- END HTTP");
            } else if (isEncoded(response.g())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else {
                i source = responseBody.c();
                source.b(Long.MAX_VALUE); // Buffer the entire body.
                e buffer = source.c();

                Charset charset = UTF8;
                ae contentType = responseBody.a();
                if (contentType != null) {
                    charset = contentType.a(UTF8);
                }

                if (responseBody.b() != 0) {
                    logger.log("");
                    logger.log(buffer.A().a(charset));
                }

                logger.log("<-- END HTTP ("
                        + buffer.b()
                        + "-byte body)");
            }
        }

        return response;
    }

    private boolean isEncoded(aa headers) {
        String contentEncoding = headers.a("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity");
    }

    private static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0"
                : "HTTP/1.1";
    }

}
