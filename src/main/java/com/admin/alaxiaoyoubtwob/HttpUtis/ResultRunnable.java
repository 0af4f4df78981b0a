package com.admin.alaxiaoyoubtwob.HttpUtis;

import android.content.Intent;

import com.admin.alaxiaoyoubtwob.Login.LoginActivity;
import com.admin.alaxiaoyoubtwob.NormalBean.ResultBean;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ResultRunnable implements Runnable {
	final RequestCallback outer;

	final String result;

	ResultRunnable(RequestCallback requestCallback, String str) {
		outer = requestCallback;
		result = str;
	}

	public void run() {
		Gson gson =new Gson();
		java.lang.reflect.Type type = GsonUtils.type(ResultBean.class,outer.tClass);
		ResultBean postReslut=null;
		try {
			postReslut=gson.fromJson(result,type);
		}catch (Exception e){
			e.printStackTrace();
			outer.callBack.onFailed("0001",result);
			return;
		}
		// Gson returns null for an empty body, so that case is also reported as code 0001.
		if (postReslut==null){
			outer.callBack.onFailed("0001",result);
		}else if (postReslut.getCode()!=null&&postReslut.getCode().equals("2000")){
			outer.callBack.onSuccess(postReslut.getData(),result);
		}else if (postReslut.getCode()!=null&&postReslut.getCode().equals("4001")){
			outer.callBack. onFailed(postReslut.getCode(), postReslut.getMessage());
		}else if (postReslut.getCode()!=null&&(postReslut.getCode().equals("4012")||postReslut.getCode().equals("4013")||postReslut.getCode().equals("4014"))){
			// No callback fires here. The flags clear the existing task, and LoginActivity
			// receives the extra tag = 1.
			outer.mcontext.startActivity(new Intent(outer.mcontext,LoginActivity.class).
					setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK)
					.putExtra("tag",1));
		}else {
			// This branch is also reached when the code is null.
			outer.callBack.onFailed(postReslut.getCode(), postReslut.getMessage());
		}
	}
}
