/*
 * Wraps one shared OkHttp client for the app's JSON calls and one file download. sendGet and
 * sendPost build a request and hand it to send, which sets headers, stores the context and
 * enqueues it. RequestCallback gets the answer on an OkHttp thread and passes the body to
 * ResultRunnable on the UI thread. There Gson parses it into ResultBean of the given class, and
 * the envelope's code chooses which callback runs. downAsynFile streams a body to disk through
 * DownloadCallback, which checks mcontext, the context that send stored last.
 */
package com.admin.alaxiaoyoubtwob.HttpUtis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.admin.alaxiaoyoubtwob.Login.LoginActivity;
import com.admin.alaxiaoyoubtwob.NormalBean.ResultBean;
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil;
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils;
import com.admin.alaxiaoyoubtwob.Service.UpdateCallBack;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's requests to the server with the login token in the Authorization header: GET
 * params go into the query, POST params into a form body. RequestCallback parses each answer and
 * calls back on the UI thread of the context given, which must be an Activity.
 */
public class MyOkhtpUtil {
	private static MyOkhtpUtil instance;

	/**
	 * All calls share this client, so the 15-second limits also apply to downloads: a stalled read
	 * fails the call through onFailure.
	 */
	private final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS)
			.readTimeout(15, TimeUnit.SECONDS)
			.writeTimeout(15, TimeUnit.SECONDS)
			.build();

	/** The context of the latest request. */
	Context mcontext;

	/**
	 * Synchronized, so two threads making the first call at once still share one instance and one
	 * client.
	 */
	public static synchronized MyOkhtpUtil getIstance() {
		if (instance == null) {
			instance = new MyOkhtpUtil();
		}
		return instance;
	}

	public void sendGet(Context context, String token, Map<String, String> params, String url, Class cls, CallBack callBack) {
		// HttpUrl.get throws IllegalArgumentException for a URL that is not http or https, before
		// any request exists; params are added after any query the url already carries.
		HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				query.addQueryParameter(param.getKey(), param.getValue());
			}
		}
		send(context, new Request.Builder().url(query.build()).get(), token, cls, callBack);
	}

	public void sendPost(Context context, String token, Map<String, String> params, String url, Class cls, CallBack callBack) {
		FormBody.Builder form = new FormBody.Builder();
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				// FormBody.Builder.add does not take null values, so entries with a null value are
				// left out of the form.
				if (param.getValue() != null) {
					form.add(param.getKey(), param.getValue());
				}
			}
		}
		send(context, new Request.Builder().url(url).post(form.build()), token, cls, callBack);
	}

	private void send(Context context, Request.Builder request, String token, Class cls, CallBack callBack) {
		// Overwritten by every request, so DownloadCallback's finished check sees the context of
		// whichever request was sent last.
		mcontext = context;
		if (token != null) {
			// A null token sends the request without this header.
			request.header("Authorization", token);
		}
		request.header("tenant", "android");
		// enqueue returns at once, and the callbacks run on an OkHttp worker thread, so they must
		// post to the UI thread before touching views.
		client.newCall(request.build()).enqueue(new RequestCallback(this, context, cls, callBack));
	}

	/** Downloads url into the file at path, reporting through callBack. */
	public void downAsynFile(String path, String url, UpdateCallBack callBack) {
		client.newCall(new Request.Builder().url(url).get().build()).enqueue(new DownloadCallback(this, callBack, path));
	}

	public static boolean isContextFinished(Context context) {
		// Any context that is not an Activity counts as never finished.
		return context instanceof Activity && ((Activity) context).isFinishing();
	}

	static class RequestCallback implements Callback {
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
		 * Network errors and timeouts arrive here. The callBack is never called for them, so the
		 * caller sees only the toast, and a context that is not an Activity throws
		 * ClassCastException.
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
			// string() reads the whole body and closes it. Non-2xx statuses also arrive here, and
			// their body goes to Gson like any other.
			String result = response.body().string();
			LogUtil.i("TEST", "result-=-==-=->" + result);
			((Activity) mcontext).runOnUiThread(new ResultRunnable(this, result));
		}
	}

	static class ToastRunnable implements Runnable {
		final RequestCallback outer;

		ToastRunnable(RequestCallback requestCallback) {
			outer = requestCallback;
		}

		public void run() {
			MyUtils.ShowToast(outer.mcontext, "网络不稳定，请检查网络连接");}
	}

	@NBSInstrumented
	static class ResultRunnable implements Runnable {
		final RequestCallback outer;

		final String result;

		ResultRunnable(RequestCallback requestCallback, String str) {
			outer = requestCallback;
			result = str;
		}

		public void run() {
			Gson gson =new Gson();
			// Builds ResultBean<tClass>, so data is parsed as tClass rather than as a generic map.
			java.lang.reflect.Type type = GsonUtils.type(ResultBean.class,outer.tClass);
			ResultBean postReslut=null;
			try {
				// JSON that does not fit throws and turns into onFailed("0001", raw body). An
				// empty body makes fromJson return null, which is handled the same way just below.
				postReslut=gson.fromJson(result,type);
			}catch (Exception e){
				e.printStackTrace();
				outer.callBack.onFailed("0001",result);
				return;
			}
			if (postReslut==null){
				outer.callBack.onFailed("0001",result);
			}else if (postReslut.getCode()!=null&&postReslut.getCode().equals("2000")){
				// Code 2000: data is the parsed tClass object, and the raw text is passed along
				// with it.
				outer.callBack.onSuccess(postReslut.getData(),result);
			}else if (postReslut.getCode()!=null&&postReslut.getCode().equals("4001")){
				outer.callBack. onFailed(postReslut.getCode(), postReslut.getMessage());
			}else if (postReslut.getCode()!=null&&(postReslut.getCode().equals("4012")||postReslut.getCode().equals("4013")||postReslut.getCode().equals("4014"))){
				// Codes 4012, 4013 and 4014 open the login screen as a new task that clears the
				// back stack, with tag 1. No callback runs for these codes.
				outer.mcontext.startActivity(new Intent(outer.mcontext,LoginActivity.class).
						setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK)
						.putExtra("tag",1));
			}else {
				// Any other code, including a null one, goes to onFailed with the server's
				// message, just as 4001 does above.
				outer.callBack.onFailed(postReslut.getCode(), postReslut.getMessage());
			}
		}
	}

	static class DownloadCallback implements Callback {

		final MyOkhtpUtil outer;

		final UpdateCallBack updateCallBack;

		final String path;

		DownloadCallback(MyOkhtpUtil myOkhtpUtil, UpdateCallBack callBack, String str) {
			outer = myOkhtpUtil;
			updateCallBack = callBack;
			path = str;
		}

		public void onFailure(Call call, IOException e) {
			if (updateCallBack !=null) {
				// Status 0 marks failure; callers never receive the exception itself.
				updateCallBack.setOnCallBack(0, 0);
			}
		}

		public void onResponse(Call call, Response response) {
			// This checks the utility's own context, not one passed in with the request. That context
			// finished, or an error status (whose body is no APK), ends as a failure.
			if (MyOkhtpUtil.isContextFinished(outer.mcontext) || !response.isSuccessful()) {
				response.close();
				if (updateCallBack !=null) {
					updateCallBack.setOnCallBack(0, 0);
				}
				return;
			}
			InputStream inputStream = response.body().byteStream();
			try (FileOutputStream fileOutputStream = new FileOutputStream(new File(path))) {
				byte[] bytes = new byte[2048];
				long contentLength = response.body().contentLength();
				long downloaded = 0;
				int lastProgress = 0;
				while (true) {
					int read = inputStream.read(bytes);
					if (read == -1) {
						fileOutputStream.flush();
						fileOutputStream.close();
						break;
					}
					fileOutputStream.write(bytes, 0, read);
					downloaded += read;
					// Example: with contentLength 1,000,000 and 30,000 bytes read, progress is 3.
					// It is sent as status 2 only if the last value sent was 1 or lower. An
					// unknown length of -1 makes progress negative, so no progress is reported.
					int progress = (int) ((downloaded * 1.0f / contentLength) * 100.0f);
					// report only when progress advanced by more than one percent
					if (lastProgress + 1 < progress) {
						if (updateCallBack != null) {
							updateCallBack.setOnCallBack(2, progress);
						}
						lastProgress = progress;
					}
				}
			} catch (IOException e) {
				// A read or write error reports 0, and the partly written file is left at path.
				if (updateCallBack !=null) {
					updateCallBack.setOnCallBack(0, 0);
				}
				e.printStackTrace();
				return;
			} finally {
				response.close();
			}
			if (updateCallBack !=null) {
				// Status 1 comes only after the whole body has been written and the response
				// closed.
				updateCallBack.setOnCallBack(1, 0);
			}
		}
	}
}
