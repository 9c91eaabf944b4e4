/*
 * Adapts the interceptor's Logger interface by passing each log line to Logger.debug.
 */
package com.ralranex.jkzx.net;

import com.ralranex.jkzx.net.interceptor.XgoLogInterceptor;
import com.ralranex.jkzx.util.Logger;

/**
 * 将网络日志转发到 Logger
 */
final class NetLogger implements XgoLogInterceptor.Logger {
    @Override
    public void log(String s) {
        Logger.debug(s);
    }
}
