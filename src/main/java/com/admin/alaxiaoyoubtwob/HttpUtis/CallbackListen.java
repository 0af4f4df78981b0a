package com.admin.alaxiaoyoubtwob.HttpUtis;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.admin.alaxiaoyoubtwob.NormalBean.ResultBean;
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the body as a ResultBean wrapping tClass and passes the outcome to callBack through
 * handler.
 */
public class CallbackListen<T>  implements okhttp3.Callback {
	CallBack callBack;
	Class<T> tClass;
	String result;
	Context context;
	public CallbackListen(Context context, Class<T> tClass, CallBack callBack){
		this.callBack=callBack;
		this.tClass=tClass;
		this.context=context;
	}
	@Override
	public void onFailure(Call call, IOException e) {
		LogUtil.i("TEST","e-=-==-=->"+e);
		// This runs on OkHttp's callback thread, so the failure, code 0011 with an empty message, is
		// posted to handler's thread as every other outcome is.
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailed("0011","");
			}
		});
	}
	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// A response body can be read only once, so the text is kept in result.
		result =response.body().string();
		LogUtil.i("TEST","result-=-==-=->"+result);
		if (result!=null) {
			Message msg =handler.obtainMessage();
			msg.what = 1;
			msg.obj = result;
			msg.sendToTarget();
		}
	}
	/**
	 * Created during construction, so it binds to the Looper of the constructing thread. Build
	 * this object on the main thread.
	 */
	Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String MSG= (String) msg.obj;
			if (msg.what==1) {
				Gson gson=new Gson();
				java.lang.reflect.Type type = GsonUtils.type(ResultBean.class,tClass);
				ResultBean postReslut=null;
				try {
					postReslut=gson.fromJson(MSG,type);
				}catch (Exception e){
					e.printStackTrace();
					Log.i("TEST","1111-===-服务器返回数据格式Exception");
					callBack.onFailed("0001",MSG);
					return;
				}
				// Gson returns null for an empty body, reported as code 0001. Codes 17000006 and 4012
				// both lead to syntony(). A response that matches none of these checks invokes no
				// callback at all.
				if (postReslut==null){
					callBack.onFailed("0001",MSG);
				}else if (postReslut.getResult()!=null&&postReslut.getResult().equals("success")){
					callBack.onSuccess(postReslut.getData(),MSG);
				}else if (postReslut.getCode()!=null&&postReslut.getCode().equals("17000000")){
					// Here the second argument is the code, not the raw body passed above.
					callBack.onSuccess(postReslut.getData(),postReslut.getCode());
				}else if (postReslut.getCode()!=null&&postReslut.getCode().equals("17000006")){
					callBack.syntony();//同步请求
				}else if (postReslut.getCode()!=null&&postReslut.getCode().equals("4012")){
					callBack.syntony();//同步请求
				}else if (postReslut.getCode()!=null&&postReslut.getCode().equals("4011")){
					callBack.onFailed(postReslut.getCode(),postReslut.getError());
				}
			}

		}
	};
}
