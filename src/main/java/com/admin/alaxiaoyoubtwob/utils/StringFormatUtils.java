package com.admin.alaxiaoyoubtwob.utils;

import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;

/**
 * Texts made ready to show or load.
 */
public class StringFormatUtils {

	/** An image address as the server gives it: a full address stays, a path is put under the server's address. */
	public static String formatImageUrl(String url) {
		if (url == null || url.isEmpty() || url.startsWith("http")) {
			return url;
		}
		return Urlutis.INSTANCE.getDOMAIN_URL() + (url.startsWith("/") ? url.substring(1) : url);
	}
}
