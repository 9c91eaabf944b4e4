/*
 * Inspects URL prefixes and the active connection reported by ConnectivityManager.
 */
package com.ralranex.jkzx.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
	/**
	 * 判断地址是否为http/rtsp/mms流地址
	 */
	public static boolean isStreamUrl(String url){
		// The prefix check ignores case, and "https" matches through "http".
		if(url != null && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("rtsp") || url.toLowerCase().startsWith("mms"))){
			return true;
		}
		return false;
	}
	/**
	 * 判断是否联网
	 * @param context 上下文
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		// Any active NetworkInfo counts as available. Its connection state is not examined.
		if (networkInfo == null)
			return false;

		return true;
	}

	/**
	 * 得到当前的网络类型
	 * @param context 上下文
	 */
	@SuppressLint("DefaultLocale")
	public static String getNetworkType(Context context) {

		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// An empty string means there is no active network. Wi-Fi reports its type name, with
		// "wifi" when that is null. Other networks report their extra info in lowercase, with
		// "mobile" when it is null.
		String netType = "";
		if (networkInfo != null) {

			if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
				netType = networkInfo.getTypeName();
				netType = netType == null ? "wifi" : netType;
			} else {
				String extraInfo = networkInfo.getExtraInfo();
				netType = extraInfo == null ? "mobile" : extraInfo.toLowerCase();
			}
		}

		return netType;
	}
}
