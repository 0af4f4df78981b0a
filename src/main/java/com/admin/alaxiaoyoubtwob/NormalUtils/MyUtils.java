package com.admin.alaxiaoyoubtwob.NormalUtils;

import android.content.Context;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Toasts, sizes and the date and price texts that the lists show.
 */
public class MyUtils {

	public static void ShowToast(Context context, String message) {
		if (context == null || message == null) {
			return;
		}
		Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A time in milliseconds as 2018.06.01. */
	public static String getDate3(Long time) {
		return format("yyyy.MM.dd", time);
	}

	/** A time in milliseconds as 2018-06-01 12:30. */
	public static String getFormalDate(Long time) {
		return format("yyyy-MM-dd HH:mm", time);
	}

	/** A time in milliseconds, as a number or its text, as 2018.06.01; text that is no number stays as it is. */
	public static String transForDate(String time) {
		if (time == null) {
			return "";
		}
		try {
			return format("yyyy.MM.dd", Long.parseLong(time.trim()));
		} catch (NumberFormatException e) {
			return time;
		}
	}

	public static String transForDate(Long time) {
		return format("yyyy.MM.dd", time);
	}

	/** A price without a fraction of zero: "100.0" gives "100", "99.50" gives "99.5". */
	public static String getIndex(String price) {
		if (price == null || !price.contains(".")) {
			return price;
		}
		String s = price.replaceAll("0+$", "");
		return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
	}

	private static String format(String pattern, Long time) {
		if (time == null) {
			return "";
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}
}
