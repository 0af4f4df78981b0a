/*
 * Holds at most one static loading dialog. showLoading closes any earlier dialog, then shows a new
 * non-cancelable, indeterminate one on the current top activity. dismissLoading closes it and
 * forgets it.
 */
package com.admin.alaxiaoyoubtwob.utils;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * The waiting circle shown over the top activity, and the builder of the app's material dialogs.
 */
public class DialogUtils {
	private static MaterialDialog loading;

	public static void showLoading() {
		Activity activity = ActivityUtils.getTopActivity();
		// With no top activity, or one that is finishing, nothing is shown and any earlier dialog
		// stays as it was.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		dismissLoading();
		loading = dialogBuilder(activity).content("加载中...").progress(true, 0).cancelable(false).show();
	}

	public static void dismissLoading() {
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
		// Cleared even when the dialog was not showing, so the next call starts fresh.
		loading = null;
	}

	public static MaterialDialog.Builder dialogBuilder(Context context) {
		return new MaterialDialog.Builder(context);
	}
}
