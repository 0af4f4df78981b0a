package com.admin.alaxiaoyoubtwob.HttpUtis;

import android.app.Activity;
import android.content.Context;

import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * mcontext must be an Activity, because both paths cast it to Activity to reach the UI thread.
 */
class RequestCallback implements Callback {
	final MyOkhtpUtil outer;

	final Context mcontext;

	final Class tClass;

	final CallBack callBack;

	RequestCallback(MyOkhtpUtil myOkhtpUtil, Context context, Class cls, CallBack callBack) {
		outer = myOkhtpUtil;
		mcontext = context;
		tClass = cls;
		this.callBack = callBack;
	}

	/**
	 * A failure only shows a toast, and callBack is never invoked.
	 */
	public void onFailure(Call call, IOException e) {
		LogUtil.i("TEST", "e-=-==-=->" + e);
		((Activity) mcontext).runOnUiThread(new ToastRunnable(this));
	}

	public void onResponse(Call call, Response response) throws IOException {
		// Once the context has finished, the body is closed unread and no callback runs.
		if (MyOkhtpUtil.isContextFinished(mcontext)) {
			response.close();
			return;
		}
		String result = response.body().string();
		LogUtil.i("TEST", "result-=-==-=->" + result);
		((Activity) mcontext).runOnUiThread(new ResultRunnable(this, result));
	}
}
