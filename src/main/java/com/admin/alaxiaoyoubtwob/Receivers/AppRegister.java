/*
 * Registers the app with the WeChat Open SDK whenever this receiver gets a broadcast, using the
 * app id stored in string resources.
 */
package com.admin.alaxiaoyoubtwob.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.admin.alaxiaoyoubtwob.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用程序注册
 * 需要运行时注册到微信
 */
public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same resource id is read for both creating the API and registering the app, so the
        // two calls always use one id.
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getResources().getString(R.string.WEIXIN_AppID));
        api.registerApp(context.getResources().getString(R.string.WEIXIN_AppID));
        Log.i("TEST","11111111-=-=->AppRegister");
    }
}
