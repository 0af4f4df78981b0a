package com.admin.alaxiaoyoubtwob.HttpUtis;

import com.admin.alaxiaoyoubtwob.Service.UpdateCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Streams the body to path and reports through setOnCallBack. It sends 0 on failure, 2 with a
 * percentage, and 1 on completion.
 */
class DownloadCallback implements Callback {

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
				// For example, 512000 of 2048000 bytes gives 25. An unknown length of -1 makes
				// this negative, so no progress is reported.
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
			if (updateCallBack !=null) {
				updateCallBack.setOnCallBack(0, 0);
			}
			e.printStackTrace();
			return;
		} finally {
			response.close();
		}
		if (updateCallBack !=null) {
			updateCallBack.setOnCallBack(1, 0);
		}
	}
}
