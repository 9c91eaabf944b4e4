/*
 * Passes each log message to OkHttp's platform logger; XgoLogInterceptor uses this as its default
 * Logger.
 */
package com.ralranex.jkzx.net.interceptor;

import com.squareup.okhttp.internal.Platform;

final class PlatformLogger implements XgoLogInterceptor.Logger {

    @Override
    public void log(String message) {
        Platform.get().log(message);
    }
}
