package com.ralranex.jkzx.net.interceptor;

import com.squareup.okhttp.internal.m;

final class PlatformLogger implements XgoLogInterceptor.Logger {

    @Override
    public void log(String message) {
        m.a().b(message);
    }
}
