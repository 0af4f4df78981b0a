package com.admin.alaxiaoyoubtwob.HttpUtis;

import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;

/**
 * Toasts must be shown on the UI thread, so this is posted through runOnUiThread.
 */
class ToastRunnable implements Runnable {
	final RequestCallback outer;

	ToastRunnable(RequestCallback requestCallback) {
		outer = requestCallback;
	}

	public void run() {
		MyUtils.ShowToast(outer.mcontext, "网络不稳定，请检查网络连接");}
}
