/*
 * Serves as the shared base for the app's fragments: it keeps the host context from onAttach,
 * builds a progress dialog in onCreate, configures WebViews and starts Alipay and WeChat payments.
 * An Alipay payment runs payV2 on a new thread and posts the raw result map to mHandler. mHandler
 * turns the status into a code through alipayCode and hands it to the listener that initAliPay
 * stored. WeChat payments are only sent here, and no result is read in this class. Lifecycle
 * callbacks report page start and end to MobclickAgent and fragment sessions to the NBS tracing
 * agent.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView

import com.admin.alaxiaoyoubtwob.NormalBean.PayResult
import com.admin.alaxiaoyoubtwob.NormalBean.WeixinPayBean
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.R
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

@NBSInstrumented
open class BaseFragment : Fragment() {
     @JvmField
     var _nbs_trace: NBSTraceUnit? = null
     /**
      * Set in onAttach, which the framework calls before onCreate, so the dialog built in onCreate
      * gets a context. It is null before the fragment is attached.
      */
     var mContext: Context? = null
     var mprogressDialog: ProgressDialog? = null
     var api: IWXAPI? = null
     var onCallSuccess: OnCallSuccess? = null
     /**
      * Replaced on each initAliPay call, so only the listener of the latest Alipay payment
      * receives its result code.
      */
     var onCallSuccess2: OnCallSuccess? = null
     /**
      * The Message.what value that marks an Alipay result for mHandler; the handler ignores any
      * other value.
      */
     val SDK_PAY_FLAG = 1


    interface OnCallSuccess {
        fun setOnCallSuccessListen(states: Int?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the framework's own creation work is traced
        // too.
        NBSTraceEngine.startTracingInFragment(this.javaClass.name)

        super.onCreate(savedInstanceState)
        //初始化
        mprogressDialog = ProgressDialog(mContext)
        mprogressDialog!!.setTitle("提示")
        mprogressDialog!!.setMessage("加载中")
        // The dialog is only configured here and not shown; being cancelable lets the user dismiss
        // it with the back key.
        mprogressDialog!!.setCancelable(true)

    }

    override fun onAttach(mcontext: Context?) {
        super.onAttach(mcontext)
        LogUtil.i("TEST", "mcontext-=-=-=---=-=-=-=-=-")
        this.mContext = mcontext
    }


    /**
     * This deprecated Activity overload sets mContext only below API 23 (M); on newer levels
     * mContext is left to onAttach(Context).
     */
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        LogUtil.i("TEST", "mcontext-=-=-=---=-=-=-=-=-activity")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mContext = activity
            Log.i("TEST", "mcontext-=-=-=---=-=-=-=-=-activity1111")
        }
    }

    fun initWebView(webView:WebView?) {
        // A null view is ignored. Otherwise only settings change: no client is attached and no URL
        // is loaded, so callers load content themselves.
        if (webView
                == null) {
            return
        }
        val webSettings = webView.getSettings()
        webSettings.setJavaScriptEnabled(true) // enable javascript
       webSettings. setJavaScriptCanOpenWindowsAutomatically(true) //支持通过JS打开新窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS) // 使得自动手机友好型自动排版
        webSettings.setUseWideViewPort(true) // 支持viewport宽度设置
        webSettings.setLoadWithOverviewMode(true) // 页面缩放至屏幕宽度
        webSettings.setSaveFormData(true) // 保存表单信息
        webSettings.setSavePassword(false) // 不保存密码
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        //缓存使用
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)

        //开启DOM storage API功能
        webSettings.setDomStorageEnabled(true)
        //开启database storage API功能
        webSettings.setDatabaseEnabled(true)
        //开启Application Caches功能
        webSettings.setAppCacheEnabled(true)

    }

    companion object {
        /**
         * Tells the user an Alipay result and gives the code its caller gets: 1 paid ("9000"), 2
         * cancelled ("6001"), 3 not known yet ("8000" processing, "6004" unknown: the payment may
         * still succeed) and 0 for a failure.
         */
        fun alipayCode(resultStatus: String?): Int {
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showShort("支付成功")
                return 1
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.showShort("取消支付")
                return 2
            } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                ToastUtils.showShort("支付结果确认中")
                return 3
            } else {
                ToastUtils.showShort("支付失败")
                return 0
            }
        }
    }

    /**
     * Handler() with no Looper argument binds to the thread that constructs the fragment, normally
     * the main thread. Listener code triggered from handleMessage therefore runs there and not on
     * the pay thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only SDK_PAY_FLAG messages are read; onCallSuccess2 gets the code of alipayCode.
            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("UNCHECKED_CAST")
                val result = msg.obj as Map<String, String>

                // PayResult reads resultStatus from the map. For example, a status of "6001"
                // becomes code 2 for onCallSuccess2.
                val payResult = PayResult(result)
                val resultInfo = payResult.result// 同步返回需要验证的信息
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                onCallSuccess2?.setOnCallSuccessListen(alipayCode(resultStatus))
            }
        }
    }


    /**
     * payV2 blocks until the user finishes paying, so it runs on a new thread. The result travels
     * back through mHandler instead of calling the listener from that thread. mContext must be an
     * Activity, because it is cast for PayTask.
     */
    fun initAliPay(orderInfo: String?,onCallSuccess: OnCallSuccess?) {

        this.onCallSuccess2=onCallSuccess
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(mContext as Activity?)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)
            LogUtil.i("TEST", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 在子线程中调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    fun initWinPay(weipaybean: WeixinPayBean) {
        this.api = WXAPIFactory.createWXAPI(mContext, resources.getString(R.string.WEIXIN_AppID))
        val api = WXAPIFactory.createWXAPI(mContext, resources.getString(R.string.WEIXIN_AppID))
        api.registerApp(mContext?.resources?.getString(R.string.WEIXIN_AppID))

        // The installed WeChat support level is read through this.api. Below the fixed minimum,
        // the method shows a toast and returns without sending anything.
        val wxSdkVersion = this.api!!.wxAppSupportAPI

        // 微信支付所需的最低SDK版本
        if (wxSdkVersion < 570425345) {
            ToastUtils.showShort("请先安装微信")
            return
        }
        // Every PayReq field is copied unchanged from weipaybean before sendReq. No OnCallSuccess
        // is told the outcome here.
        val request = PayReq()
        request.appId = weipaybean.appid
        request.partnerId = weipaybean.partnerid
        request.prepayId = weipaybean.prepayid
        request.nonceStr = weipaybean.noncestr
        request.timeStamp = weipaybean.timestamp
        request.packageValue = weipaybean.packageValue
        request.sign = weipaybean.sign
        this.api?.sendReq(request)

    }


    fun setOnCallSuccessListen(onCallSuccess: OnCallSuccess) {
        this.onCallSuccess = onCallSuccess
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onResume() {
        super.onResume()
        // Page start and end are keyed by the simple class name, so each subclass counts as its
        // own page. onPause must close what onResume opens.
        MobclickAgent.onPageStart(this.javaClass.simpleName)
    }
    override fun onPause() {
        // The NBS session is stopped before super.onPause, passing whether the fragment is visible
        // at that moment.
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.javaClass.name, this.isVisible)

        super.onPause()
        MobclickAgent.onPageEnd(this.javaClass.simpleName)
    }


    override fun onStart() {
        // The NBS session starts before super.onStart and pairs with the stop in onPause.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.javaClass.name)
        super.onStart()
    }


}
