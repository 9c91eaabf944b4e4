/*
 * Wraps android.util.Log under one tag with a level gate. Each method logs only when logLevel is
 * at least its own level. With the starting value 10, every level prints. Setting logLevel to
 * LEVEL_WARN (4) keeps verbose through warn and drops error, and LEVEL_OFF (0) silences all of
 * them.
 */
package com.ralranex.jkzx.util;

import android.util.Log;

public class Logger {
	public static final int LEVEL_OFF = 0;
	public static final int LEVEL_VERBOSE = 1;
	public static final int LEVEL_DEBUG = 2;
	public static final int LEVEL_INFO = 3;
	public static final int LEVEL_WARN = 4;
	public static final int LEVEL_ERROR = 5;
	// 控制log输出
	private static int logLevel = 10;
			
	private static String logTag = "xgo";

	public static void verbose(String s) {
		if (logLevel >= LEVEL_VERBOSE)
			Log.v(logTag, s);
	}

	public static void debug(String s) {
		if (logLevel >= LEVEL_DEBUG)
			Log.d(logTag, s);
	}

	public static void info(String s) {
		if (logLevel >= LEVEL_INFO)
			Log.i(logTag, s);
	}

	public static void warn(String s) {
		if (logLevel >= LEVEL_WARN)
			Log.w(logTag, s);
	}
	
	public static void warnThrowable(Throwable t) {
		if (logLevel >= LEVEL_WARN)
			Log.w(logTag, "", t);
	}
	
	public static void warnWithThrowable(String s, Throwable t) {
		// A null message skips logging entirely, even though a throwable was given.
		if (logLevel >= LEVEL_WARN && s != null)
			Log.w(logTag, s, t);
	}

	public static void error(String s) {
		if (logLevel >= LEVEL_ERROR)
			Log.e(logTag, s);
	}
	
	public static void errorThrowable(Throwable t) {
		if (logLevel >= LEVEL_ERROR)
			Log.e(logTag, "", t);
	}
	
	public static void errorWithThrowable(String s, Throwable t) {
		if (logLevel >= LEVEL_ERROR && s != null)
			Log.e(logTag, s, t);
	}
}
