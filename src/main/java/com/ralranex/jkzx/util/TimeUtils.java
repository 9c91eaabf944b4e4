/*
 * Formats durations, elapsed time, dates and counts for display, and tests for leap years. The
 * Chinese text is part of the returned strings.
 */
package com.ralranex.jkzx.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {
	/**
	 * 格式化时间：如 00:00/30:59:59
	 * @param milliSeconds 毫秒
	 */
	public static String formatDuration(int milliSeconds) {

		StringBuilder mFormatBuilder = new StringBuilder();
		Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

		// Remainders split the total into parts. For 3,723,000 ms the total is 3723 s, giving 1 h,
		// 2 min and 3 s, shown as "1:02:03". Under an hour the hours are left out, so 59,000 ms
		// gives "00:59".
		int totalSeconds = milliSeconds / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60; // 分
		int hours = totalSeconds / 3600; // 时

		mFormatBuilder.setLength(0);

		String result = hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
		mFormatter.close();
		return result;
	}
	/**
	 * 格式化时间：如 刚刚/x分钟前/x小时x分钟前/24小时外返回日期
	 * @param timestamp 秒单位
	 */
	public static String formatTimeAgo(int timestamp) {
		String result;
		int currentSeconds = (int) (System.currentTimeMillis() / 1000);
		// A time in the future gives an empty string.
		if(currentSeconds < timestamp) {
			result = "";
			return result;
		}
		int diffSeconds = currentSeconds - timestamp;
		// 小时
		int hour = diffSeconds / 60 / 60;
		// Integer division truncates the hours, so a difference of up to 24 h 59 min still shows
		// relative text and the date appears only from 25 whole hours onward. A difference of 3900
		// s gives "1小时5分钟前", and 59 s gives "刚刚".
		if(hour > 24) {
			result = formatDate(timestamp);
			return result;
		} else if (hour > 0) {
			// 分钟
			int minute = diffSeconds % 3600 / 60;
			
			result = hour + "小时" + minute + "分钟前";
		} else {
			// 分钟
			int minute = diffSeconds % 3600 / 60;
			if(minute > 0){
				return minute + "分钟前";
			}
			else {
				result = "刚刚";
			}
		}
		
		return result;
	}
	/**
	 * Created lazily on first use and shared by every call, in the default time zone.
	 */
	private static SimpleDateFormat dateFormat = null;
	/**
	 * 格式化日期：如 2012-12-12 
	 * @param timestamp 秒单位
	 */
	public static String formatDate(long timestamp) {
		timestamp = timestamp * 1000;
		if(null == dateFormat) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}
		return dateFormat.format(new Date(timestamp));
	}
	
	/**
	 * 格式化次数：如 9998/9.9万/12.6万
	 * @param count 次数
	 */
	public static String formatCount(long count) {
		if(count < 10000) {
			return String.valueOf(count);
		}
		// Truncates to one decimal place. 126,543 gives 12 and (126,543 / 1000) % 10 = 6, so
		// "12.6万". 99,999 gives "9.9万".
		return (int)(count / 10000) + "." + (int)((count / 1000) % 10) + "万";
	}
	
	/**
	 * 判断是否是闰年
	 * @param year 年
	 * @return 是否闰年
	 */
	public static boolean isLeapYear(int year) {
		// Century years must divide by 400, and others by 4. 2000 and 2024 are leap years, 1900 is
		// not.
		return ((year % 100 == 0) && (year % 400 == 0))
				|| ((year % 100 != 0) && (year % 4 == 0));
	}
}
