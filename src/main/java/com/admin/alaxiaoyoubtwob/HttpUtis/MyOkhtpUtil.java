package com.admin.alaxiaoyoubtwob.HttpUtis;

import android.app.Activity;
import android.content.Context;

import com.admin.alaxiaoyoubtwob.Service.UpdateCallBack;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends the app's requests to the server with the login token in the Authorization header: GET
 * params go into the query, POST params into a form body. RequestCallback parses each answer and
 * calls back on the UI thread of the context given, which must be an Activity.
 */
public class MyOkhtpUtil {
	private static MyOkhtpUtil instance;

	private final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS)
			.readTimeout(15, TimeUnit.SECONDS)
			.writeTimeout(15, TimeUnit.SECONDS)
			.build();

	/** The context of the latest request. */
	Context mcontext;

	public static synchronized MyOkhtpUtil getIstance() {
		if (instance == null) {
			instance = new MyOkhtpUtil();
		}
		return instance;
	}

	public void sendGet(Context context, String token, Map<String, String> params, String url, Class cls, CallBack callBack) {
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
				if (param.getValue() != null) {
					form.add(param.getKey(), param.getValue());
				}
			}
		}
		send(context, new Request.Builder().url(url).post(form.build()), token, cls, callBack);
	}

	private void send(Context context, Request.Builder request, String token, Class cls, CallBack callBack) {
		mcontext = context;
		if (token != null) {
			request.header("Authorization", token);
		}
		request.header("tenant", "android");
		client.newCall(request.build()).enqueue(new RequestCallback(this, context, cls, callBack));
	}

	/** Downloads url into the file at path, reporting through callBack. */
	public void downAsynFile(String path, String url, UpdateCallBack callBack) {
		client.newCall(new Request.Builder().url(url).get().build()).enqueue(new DownloadCallback(this, callBack, path));
	}

	public static boolean isContextFinished(Context context) {
		return context instanceof Activity && ((Activity) context).isFinishing();
	}
}
