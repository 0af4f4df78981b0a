/*
 * Sends info and debug logs only when BuildConfig.LOG_DEBUG is true.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils;

import android.util.Log;

import com.admin.alaxiaoyoubtwob.BuildConfig;

/**
 * Logs only when the build turns LOG_DEBUG on.
 */
public class LogUtil {

	public static void i(String message) {
		// The one-argument form always uses the tag "LogUtil".
		i("LogUtil", message);
	}

	public static void i(String tag, String message) {
		if (BuildConfig.LOG_DEBUG) {
			// String.valueOf prints a null message as "null".
			Log.i(tag, String.valueOf(message));
		}
	}

	public static void d(String tag, String message) {
		if (BuildConfig.LOG_DEBUG) {
			Log.d(tag, String.valueOf(message));
		}
	}
}
