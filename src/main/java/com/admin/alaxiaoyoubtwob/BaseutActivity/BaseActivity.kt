/*
 * Base activity for screens that need a loading dialog, the saved login token, a share sheet, or
 * WeChat and Alipay payment. onCreate sets up the lazily built progress dialog and reads the
 * token, so subclasses must call super.onCreate before reading mToken. Alipay payment runs on a
 * worker thread and posts its raw result map to mHandler, which turns it into a code through
 * BaseFragment.alipayCode and passes it to the fragment callback saved by initAliPay. WeChat
 * payment copies the server-supplied bean into a PayReq and sends it only when the installed app
 * reports a high enough API level.
 */
package com.admin.alaxiaoyoubtwob.BaseutActivity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils

import com.admin.alaxiaoyoubtwob.Fragment.BaseFragment
import com.admin.alaxiaoyoubtwob.NormalBean.PayResult
import com.admin.alaxiaoyoubtwob.NormalBean.WeixinPayBean
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.R
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import org.jetbrains.anko.alert

open class BaseActivity : AppCompatActivity() {

    /**
     * The activity itself, exposed as a Context for helpers that take one.
     */
    val mContext: Context by lazy {
        this
    }
    val mProgressDialog by lazy {
        ProgressDialog(this)
    }
    /**
     * Stays null until onCreate reads it from the "Login" store.
     */
    var mToken: String? = null

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         mProgressDialog.setTitle("提示");
         mProgressDialog.setMessage("加载中");
         mProgressDialog.setCancelable(true);

         mToken = SaveUtils.getMess(this, "Login", "token")

    }

    /**
     * Turns share outcomes into toasts, with the error message appended on failure; starting a
     * share shows nothing.
     */
    var shareListener: UMShareListener = object : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            ToastUtils.showShort("分享成功")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            ToastUtils.showShort("分享取消")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.showShort("分享失败" + t.message)
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }

    }

    /**
     * An empty or null image URL leaves the link without a thumbnail, and the sheet offers only
     * the three listed platforms.
     */
    fun InitShare(shareText: String?, imginurl: String?, webUrl: String?) {
        val web = UMWeb(webUrl)
        // The picture goes with the link as its thumbnail: a second withMedia would replace the link.
        if (!TextUtils.isEmpty(imginurl)) web.setThumb(UMImage(this, imginurl))

        ShareAction(this)
                .withMedia(web)
                .withText(shareText)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .open()
    }

    /**
     * Assigned on each initWinPay call and used there for the version check and for sending the
     * request.
     */
    var api: IWXAPI? = null
    fun initWinPay(weipaybean: WeixinPayBean) {
        api = WXAPIFactory.createWXAPI(mContext, resources.getString(R.string.WEIXIN_AppID))

        // This local shadows the field, so registerApp runs on a second instance while the version
        // check and sendReq use the field.
        val api = WXAPIFactory.createWXAPI(mContext,
                resources.getString(R.string.WEIXIN_AppID))
        val appid = resources.getString(R.string.WEIXIN_AppID)

        api.registerApp(appid)
        val wxSdkVersion = this.api?.getWXAppSupportAPI()
        // Below this threshold only the toast appears and no payment request is sent.
        if (wxSdkVersion!! < 0x22000001) {
            MyUtils.ShowToast(mContext, "请先安装微信");
        } else {
            val req = PayReq()
            req.appId = weipaybean.appid
            req.partnerId = weipaybean.partnerid
            req.prepayId = weipaybean.prepayid
            req.nonceStr = weipaybean.noncestr
            req.timeStamp = weipaybean.timestamp
            req.packageValue = weipaybean.packageValue
            req.sign = weipaybean.sign
            this.api?.sendReq(req)
        }
    }

    var onCallSuccess: OnCallSuccess? = null
    interface OnCallSuccess {
        fun setOnCallSuccessListen(states: Int?)
    }


    fun setOnCallSuccessListen(onCallSuccess: BaseActivity.OnCallSuccess
) {
        this.onCallSuccess = onCallSuccess
    }

    /**
     * Replaced on every initAliPay call, so only the most recent caller receives the Alipay
     * result.
     */
    var onCallSuccess2: BaseFragment.OnCallSuccess? = null

    val SDK_PAY_FLAG = 1

    /**
     * Created without a looper argument, so it binds to the thread that builds the activity, and
     * results are delivered there rather than on the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST") val payResult = PayResult(msg.obj as Map<String, String>)
                    payResult.getResult()
                    val resultStatus = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功; the fragment gets the code of BaseFragment.alipayCode
                    onCallSuccess2?.setOnCallSuccessListen(BaseFragment.alipayCode(resultStatus))
                }
            }
        }
    }

    /**
     * payV2 blocks until the user leaves the Alipay flow, so the call runs on a new thread instead
     * of the UI thread.
     */
    fun initAliPay(orderInfo: String?, onCallSuccess: BaseFragment.OnCallSuccess?) {
        this.onCallSuccess2 = onCallSuccess //拿到fgment的回调

        val payRunnable = Runnable {
            //构造PayTask 对象
            val alipay = PayTask(this)
            //调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)
            LogUtil.i("TEST", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            // Hands the result map to mHandler, whose when branch matches it by SDK_PAY_FLAG.
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()

    }

    /**
     * Shows a message box whose single positive button only dismisses it.
     */
    fun showDialogs(msg: String, title: String) {
        alert(msg, title) { positiveButton(android.R.string.yes) { it.dismiss() } }.show()
    }
}
