/*
 * Base callback for the OkGo requests. Before sending, it adds the login token, the IMEI and a
 * SHA-256 signature as headers, plus timestamp and areaId as parameters. convertResponse parses
 * the body with Gson into the type argument of the concrete subclass, and onSuccess sends a
 * non-null result to onStatesSuccess or onStatesError according to its isStatesSuccess flag.
 * Subclasses override only those two hooks. When isSilent is true, a loading dialog opens in
 * onStart and closes in onFinish, with a timed close after 15 seconds as a fallback.
 */
package com.admin.alaxiaoyoubtwob.network;

import android.os.Handler;

import com.admin.alaxiaoyoubtwob.NormalUtils.SHAUtils;
import com.admin.alaxiaoyoubtwob.utils.DialogUtils;
import com.admin.alaxiaoyoubtwob.utils.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public abstract class RespCallBack<T extends ApiResp> extends AbsCallback<T> {

    /**
     * The Handler is created with no Looper argument, so it binds to the thread that constructs
     * the callback. That thread needs a Looper, normally the main thread.
     */
    private Handler handler = new Handler();

    private boolean isSilent;

    public RespCallBack(){
        this(false);
    }

    /**
     * 请求回调.
     * @param isSilent 是否静默模式. 如果是,请求过程将显示一个圆圈提示等待, 15秒后关闭
     */
    public RespCallBack(boolean isSilent){
        this.isSilent = isSilent;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        HttpHeaders headers = request.getHeaders();
        HttpParams params = request.getParams();
        String IMEI = SPUtils.getInstance("Login").getString("imei");
        String areaId = SPUtils.getInstance("Login").getString("areaId");
        String token = SPUtils.getInstance("Login").getString("token");
        // Gives seconds since the epoch as text by integer division; 12345 ms gives "12".
        String timestamp = "" +  System.currentTimeMillis() / 1000L;
        // The signed string is built before timestamp and areaId are put below, so those two
        // values are not part of it. Moving those puts above this line would change every
        // signature.
        String sign = token + timestamp + params.toString();
        sign = SHAUtils.SHA256(sign);
        /* 通用配置 */
        headers.put("Content-Type","application/json");
        /** 请求来源, android */
        headers.put("tenant", "android");
        headers.put("IMEI", IMEI);
        /* 登录之后请求header需要加入 登录身份token */
        headers.put("Authorization", token);
        /* 请求签名 */
        headers.put("sign", sign);

        /* 通用参数 */
        /* 时间戳 */
        params.put("timestamp", timestamp);
        /** 地区id */
        params.put("areaId", areaId);
        super.onStart(request);
        if(isSilent){
            DialogUtils.showLoading();
            // Closes the dialog after 15 seconds in case onFinish is not reached first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.dismissLoading();
                }
            }, 15000);
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        ApiResp data = response.body();
        // A null parse result, such as from an empty body, calls neither hook.
        if (data == null) {
            return;
        }
        if (data.isStatesSuccess()) {
            onStatesSuccess((T) data);
        } else {
            onStatesError((T) data);
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if(isSilent){
            StringUtils.isEmpty(response.getException().getMessage());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if(isSilent) {
            DialogUtils.dismissLoading();
            // Clears the pending 15-second close so it cannot later dismiss a loading dialog
            // opened by another request.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if(body == null) return null;
        // 解析为子类声明的泛型类型
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        Type tp = type.getActualTypeArguments()[0];
        JsonReader jsonReader = new JsonReader(body.charStream());

        return GsonUtils.fromJson(jsonReader, tp);
    }

    /**
     * 请求成功回调
     * @param data
     */
    protected void onStatesSuccess(@NotNull T data){
    }

    /**
     * 请求状态码错误回调
     * @param data
     */
    protected void onStatesError(@NotNull T data){
    }
}
