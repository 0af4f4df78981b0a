/*
 * Runs the app's real startup as a Tinker application-like delegate. It installs MultiDex and
 * Tinker when the base context attaches, then onCreate sets up utilities, refresh-layout defaults,
 * the OkGo HTTP client, Bugly hot-fix, Umeng analytics and sharing, JPush and NBS monitoring.
 * Last, it registers activity callbacks that feed Umeng page statistics.
 */
package com.admin.alaxiaoyoubtwob.Application

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.multidex.MultiDex
import cn.jpush.android.api.JPushInterface
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Login.LoginActivity
import com.admin.alaxiaoyoubtwob.MainActivity
import com.admin.alaxiaoyoubtwob.R
import com.blankj.utilcode.util.Utils
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.MemoryCookieStore
import com.lzy.okgo.https.HttpsUtils
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.networkbench.agent.impl.NBSAppAgent
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.interfaces.BetaPatchListener
import com.tencent.tinker.loader.app.DefaultApplicationLike
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import java.util.concurrent.TimeUnit
import java.util.logging.Level

@NBSInstrumented
class XuanMengBuglyApplicationLike(application: Application, tinkerFlags: Int, tinkerLoadVerifyFlag: Boolean, applicationStartElapsedTime: Long, applicationStartMillisTime: Long, tinkerResultIntent: Intent) : DefaultApplicationLike(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent) {

    /**
     * Order matters: the SmartRefreshLayout defaults must exist before any layout is built, and
     * Umeng is started before the lifecycle callbacks that report to it are registered.
     */
    override fun onCreate() {
        super.onCreate()
        //初始化工具类
        Utils.init(application)
        //初始化Smartview
        intiSmartview()
        //初始化ok网络请求框架
        initOkGo()
        //初始化bugly
        initBugly()
        //初始化友盟
        initUmeng()
        //初始化极光推送
        initJPush()
        //初始化听云检测
        initNBS()
        //注册生命周期
        registerLifecycle()

    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    override fun onBaseContextAttached(base: Context?) {
        // MultiDex is installed before Beta.installTinker so that classes outside the primary dex
        // can be loaded by Tinker and by later startup code.
        super.onBaseContextAttached(base)
        //安装MultiDex
        MultiDex.install(base)
        //安装tinker
        Beta.installTinker(this)
    }

    /**
     * 注册生命周期监听
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private fun registerActivityLifecycleCallback(callbacks: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Shuts down Bugly's Beta module after the base class has handled termination.
        Beta.unInit()
    }

    /**
     * 初始化OkGo网络请求框架
     */
    private fun initOkGo() {
        // Takes the builder from NBS instrumentation, so the OkHttp client built from it at the
        // end of this method is monitored.
        val builder = NBSOkHttp3Instrumentation.builderInit()
        val loggingInterceptor = HttpLoggingInterceptor("OkGo")
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        loggingInterceptor.setColorLevel(Level.INFO)
        builder.addInterceptor(loggingInterceptor)
        // Each of the read, write and connect timeouts is 15000 ms, which is 15 seconds.
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(15000L, TimeUnit.MILLISECONDS)
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS)
        // Cookies live only in memory, so every session cookie is lost when the process ends.
        val cookieJar = CookieJarImpl(MemoryCookieStore())
        builder.cookieJar(cookieJar)

        //有证书传入证书
        val certificates = arrayOf(application.getAssets().open("xmbaby.com.cn.cer"))
        // The certificate stream opened from assets is passed with null as the first argument, and
        // the factory and trust manager that result both go to the builder.
        val sslParams = HttpsUtils.getSslSocketFactory(null, "password", *certificates)
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)

        // The headers and params stay empty here, so the common headers and params added to OkGo
        // have no effect until entries are put in; a cache time of -1 means cached responses never
        // expire.
        val headers = HttpHeaders()

        //需要添加公共参数直接添加，如果不需要可以不加
        val params = HttpParams()

        //必须调用初始化
        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())               //设置OkHttpClient
                .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)               //全局统一缓存模式
                .setCacheTime(-1L)    //全局统一缓存时间，永不过期
                .setRetryCount(3)               //全局统一超时重连次数
                .addCommonHeaders(headers)      //全局公共头
                .addCommonParams(params)       //全局公共参数
    }

    /**
     * 初始化Bugly
     */
    private fun initBugly() {
        //开启热更新
        Beta.enableHotfix = true
        //设置自动下载补丁
        Beta.canAutoDownloadPatch = true
        //设置自动合成补丁
        Beta.canAutoPatch = true
        //设置补丁合成后是否提示用户重启
        Beta.canNotifyUserRestart = true
        //设置可显示升级提示的Activity
        Beta.canShowUpgradeActs.add(LoginActivity::class.java)
        // Upgrade prompts appear only on the activities added to this list.
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        Beta.betaPatchListener = object : BetaPatchListener {
            override fun onApplyFailure(msg: String) {
                //补丁应用失败时回调
            }

            override fun onApplySuccess(msg: String) {
                //补丁应用成功时回调
            }

            override fun onDownloadFailure(msg: String) {
                //补丁下载失败时回调
            }

            override fun onDownloadReceived(savedLength: Long, totalLength: Long) {
                //补丁下载进度回调
            }

            override fun onDownloadSuccess(msg: String) {
                //补丁下载成功时回调
            }

            override fun onPatchReceived(patchFile: String) {
                //收到补丁时回调
            }

            override fun onPatchRollback() {
                //补丁回滚时回调
            }
        }
        //设置是否为开发设备
        Bugly.setIsDevelopmentDevice(application, false)
        // The Bugly key comes from Urlutis.appKey, and comparing the literals "pro" and "debug"
        // gives false, so Bugly starts with its debug flag off.
        Bugly.init(application, Urlutis.appKey.bugly, "pro"=="debug")

    }

    /**
     * 初始化友盟
     */
    private fun initUmeng() {
        // The same Umeng key from Urlutis.appKey is used here and for the MobclickAgent config
        // below.
        UMConfigure.init(application, Urlutis.appKey.umeng
                , "", UMConfigure.DEVICE_TYPE_PHONE, "")
        //配置微信
        PlatformConfig.setWeixin(application.getString(R.string.WEIXIN_AppID), application.getString(R.string.WEIXIN_AppSecret))
        //配置QQ空间
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        val config = MobclickAgent.UMAnalyticsConfig(application, Urlutis.appKey.umeng, "")
        MobclickAgent.startWithConfigure(config)
        //关闭Activity页面的自动采集，页面统计在生命周期回调中手动添加
        MobclickAgent.openActivityDurationTrack(false)
    }

    /**
     * 极光推送
     */
    private fun initJPush() {
        //实现极光推送
        JPushInterface.setDebugMode(true)
        // JPush is initialized with the application context after debug mode has been set.
        JPushInterface.init(application)
    }

    /**
     * 实现听云检测
     */
    private fun initNBS() {
        // The NBS license key comes from Urlutis.appKey, and location tracking is turned on before
        // the agent starts with the application.
        NBSAppAgent.setLicenseKey(Urlutis.appKey.tingyun) // 听云的 app key
                .withLocationServiceEnabled(true) // 追踪地理位置
                .startInApplication(application) // 传入Application对象

    }

    /**
     * 注册生命周期监听：比如友盟监听
     */
    private fun registerLifecycle() {
        // Registered on the application, so it is called for every activity; only pause and resume
        // do any work.
        registerActivityLifecycleCallback(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity?) {
                // Pause and resume are forwarded for each activity, which supplies Umeng's page
                // data now that automatic activity tracking is off.
                MobclickAgent.onPause(activity)
            }

            override fun onActivityResumed(activity: Activity?) {
                MobclickAgent.onResume(activity)
            }

            override fun onActivityStarted(activity: Activity?) {

            }

            override fun onActivityDestroyed(activity: Activity?) {

            }

            override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {

            }

            override fun onActivityStopped(activity: Activity?) {

            }

            override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {

            }
        })
    }


}
