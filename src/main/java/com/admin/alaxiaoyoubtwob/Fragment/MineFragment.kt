/*
 * Shows a buyer's account page: order-count badges, unread messages, verification state, balance,
 * voucher total and a set of shortcuts to other screens. The layout is inflated once and every
 * clickable row sends its taps to the single onClick dispatcher. Each time the page becomes
 * visible, three separate GET requests are sent, each carrying the stored login token. Their
 * callbacks write into the current view and into the fields phone, accit_states, accit_retMsg and
 * cz_status. Later taps read those fields, so their effect depends on the last successful
 * order-count reply.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Login.ChangePassActivity
import com.admin.alaxiaoyoubtwob.Login.LoginActivity
import com.admin.alaxiaoyoubtwob.Login.PurchasePersonActivity
import com.admin.alaxiaoyoubtwob.Login.entiBean.LoginBean
import com.admin.alaxiaoyoubtwob.Mine.activity.AboutUsActivity
import com.admin.alaxiaoyoubtwob.Mine.activity.AdressAsitActivity
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageCenterActivity
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageSetActivity
import com.admin.alaxiaoyoubtwob.Mine.activity.MineOrdersActivity
import com.admin.alaxiaoyoubtwob.Mine.activity.MyAccountActivity
import com.admin.alaxiaoyoubtwob.Mine.entiBean.MoneyLeftBean
import com.admin.alaxiaoyoubtwob.Mine.entiBean.OrderNumBean
import com.admin.alaxiaoyoubtwob.Mine.entiBean.VoucherCountBean
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.MyVoucherActivity
import com.admin.alaxiaoyoubtwob.ui.activity.activity.MyActivityActivity
import com.admin.alaxiaoyoubtwob.ui.activity.activity.ScanQRCodeActivity
import com.admin.alaxiaoyoubtwob.utils.DialogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import org.jetbrains.anko.startActivity

@NBSInstrumented
class MineFragment : BaseFragment(), View.OnClickListener {

    /**
     * Inflating with a null parent means the root view's layout parameters are not taken from the
     * container. The view is wired once here, and the refresh methods later look up children
     * through the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = LayoutInflater.from(mContext).inflate(R.layout.fragment_mine, null)
        initView(v)
        return v
    }

    /**
     * Filled from memberInfo.status by getOrderNum. It stays empty until the first successful
     * reply and is passed unchanged as the "status" extra to the account screen.
     */
    var cz_status = ""//充值状态,1认证通过,0审核中,2未认证,3审核不通过


    /**
     * Refreshes on every resume, so returning from an order, voucher or account screen shows
     * current numbers. The three requests run independently and share one progress dialog.
     */
    override fun onResume() {
        super.onResume()
        getOrderNum()
        getVoucherCount()
        getMoneyLeft()
    }

    /**
     * With show/hide fragment transactions, onResume is not called again, so this re-runs the same
     * three refreshes whenever the fragment is shown. Nothing is refreshed when it is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getOrderNum()
            getVoucherCount()
            getMoneyLeft()
        }

    }

    /**
     * Requires mContext to be non-null. For example, a package versionName of "2.3.1" is shown as
     * "V2.3.1", and an empty or missing name is shown as just "V".
     */
    fun initView(v: View) {
        v.findViewById<TextView>(R.id.version_tv).text = "V"+getAppVersionName(mContext!!)
        v.findViewById<RelativeLayout>(R.id.rl_message).setOnClickListener(this)
        v.findViewById<TextView>(R.id.tv_accist).setOnClickListener(this)
        v.findViewById<ImageView>(R.id.iv_setting).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_count).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_recharge).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_order).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_wait_check).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_wait_pay).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_wait_send).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_wait_receive).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_back_goods).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_service).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_adress).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_about_us).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_login_out).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_change_pass).setOnClickListener(this)
        v.findViewById<TextView>(R.id.tv_account_sm).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.voucher_ll).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_scan).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_activity).setOnClickListener(this)
    }

    /**
     * Dispatches taps by view id to the listeners attached in initView and starts the matching
     * screen or action.
     */
    override fun onClick(item: View) {
        // The trace enter call here and the exit call after the when are a pair. No branch returns
        // early, so every enter that completes normally reaches its exit.
        NBSEventTraceEngine.onClickEventEnter(item, this)
        when (item.id) {
            R.id.rl_message -> {
                startActivity(Intent(mContext, MessageCenterActivity::class.java))
            }
            R.id.tv_accist -> {
                // accit_states comes from the last order-count reply. Status "1" never needs a
                // branch because getOrderNum hides this view in that case. If no reply has arrived
                // yet, or the status was null (which gives the text "null"), no branch matches and
                // the tap does nothing.
                when (accit_states) {
                    "0" -> {
                        // This is an information dialog with only a return button. Because it is
                        // not cancelable, back presses and outside taps do not close it.
                        DialogUtils.dialogBuilder(mContext)
                                .title("注册信息提交成功，请耐心等待审核！")
                                .content("您的账号正在审核中，我们的客服人员将会在审核完成后联系您，请耐心等待…")
                                .negativeText("返回")
                                .cancelable(false)
                                .show()
                    }
                    "2" -> {
                        mContext?.startActivity<PurchasePersonActivity>()
                    }
                    "3" -> {
                        // The server's rejection text is shown as the body of this dialog. Only
                        // the positive button leads on to resubmitting the details.
                        DialogUtils.dialogBuilder(mContext)
                                .title("您的账号认证信息审核不通过，请重新提交")
                                .content(accit_retMsg)
                                .positiveColor(Color.parseColor("#F33C6A"))
                                .positiveText("确定")
                                .onPositive { dialog, which ->
                                    mContext?.startActivity<PurchasePersonActivity>()
                                }
                                .cancelable(false)
                                .show()
                    }

                }
            }
            // This row and the balance-description text below open the same account screen with
            // the same status extra.
            R.id.ll_recharge -> {
                //充值
                var mIntent = Intent(activity, MyAccountActivity::class.java)
                mIntent.putExtra("status", cz_status)
                startActivity(mIntent)
            }
            R.id.tv_account_sm -> {
                //余额说明
                var mIntent = Intent(activity, MyAccountActivity::class.java)
                mIntent.putExtra("status", cz_status)
                startActivity(mIntent)
            }
            R.id.voucher_ll -> {
                //我的返券
                startActivity(Intent(activity, MyVoucherActivity::class.java))
            }
            R.id.ll_count -> {
                //我的余额
            }
            // The five order shortcuts all open MineOrdersActivity and differ only in the
            // "ordertatus" extra: 0 for all orders, then 1 to 4 for pending review, pending
            // payment, pending shipment and pending receipt.
            R.id.ll_order -> {
                //我的订单
                var mIntent = Intent(mContext, MineOrdersActivity::class.java)
                mIntent.putExtra("ordertatus", 0)
                startActivity(mIntent)
            }
            R.id.ll_wait_check -> {
                //待审核
                var mIntent = Intent(mContext, MineOrdersActivity::class.java)
                mIntent.putExtra("ordertatus", 1)
                startActivity(mIntent)
            }
            R.id.ll_wait_pay -> {
                //待付款
                var mIntent = Intent(mContext, MineOrdersActivity::class.java)
                mIntent.putExtra("ordertatus", 2)
                startActivity(mIntent)

            }
            R.id.ll_wait_send -> {
                //待发货
                var mIntent = Intent(mContext, MineOrdersActivity::class.java)
                mIntent.putExtra("ordertatus", 3)
                startActivity(mIntent)
            }
            R.id.ll_wait_receive -> {
                //待收货
                var mIntent = Intent(mContext, MineOrdersActivity::class.java)
                mIntent.putExtra("ordertatus", 4)
                startActivity(mIntent)

            }
            // This row opens no screen. It only shows a short toast telling the user to contact
            // the platform by phone.
            R.id.ll_back_goods -> {
                //退货退款
                ToastUtils.showShort("为保证您的大额退款交易安全，退货退款请联系平台审核操作:400-555-0100")

            }
            R.id.ll_scan -> {
                //扫码进货
                mContext?.startActivity<ScanQRCodeActivity>()
            }

            R.id.ll_activity -> {
                mContext?.startActivity<MyActivityActivity>()
            }
            // PhoneUtils.dial opens the dialer with the number filled in. It does not place the
            // call itself.
            R.id.ll_service -> {
                //联系客服
                PhoneUtils.dial("400-555-0100")
            }
            R.id.ll_adress -> {
                startActivity(Intent(mContext, AdressAsitActivity::class.java))
            }
            R.id.ll_about_us -> {
                //关于我们
                startActivity(Intent(mContext, AboutUsActivity::class.java))
            }
            // phone may still be empty or null if no order-count reply has set it.
            R.id.ll_change_pass -> {
                //修改密码
                var mIntent = Intent(mContext, ChangePassActivity::class.java)
                mIntent.putExtra("phone", phone)
                startActivity(mIntent)
            }
            // Logout order: push delivery is stopped, the saved login data is cleared, and then
            // the login screen is started in a fresh task. Clearing first means the stored token
            // is gone before the login screen runs. NEW_TASK together with CLEAR_TASK removes
            // every activity already in the task, and finish() closes the host activity as well.
            R.id.ll_login_out -> {
                //退出登录
                JPushInterface.stopPush(activity!!.applicationContext);
                SaveUtils.ClearLoginMess(mContext!!)
                startActivity(Intent(mContext, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity!!.finish()
            }
            R.id.iv_setting ->{
                //消息设置
                startActivity(Intent(mContext, MessageSetActivity::class.java))
            }
        }
        NBSEventTraceEngine.onClickEventExit()
    }



    /**
     * 查询我的订单详情
     */
    fun getOrderNum() {
        // Each of the three refresh calls shows the same dialog. The first reply to arrive,
        // whether it succeeds or fails, dismisses it while the other requests may still be
        // running.
        mprogressDialog?.show()

        val url = Urlutis.DOMAIN_URL + Urlutis.ORDER_NUM_URL

        val map = HashMap<String, String>()
        val token = SaveUtils.getMess(mContext, "Login", "token")

        // The params map is sent empty and the reply is parsed into OrderNumBean. On failure only
        // a toast is shown and the badges keep their old values.
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, OrderNumBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                LogUtil.i("TEST", "订单统计数据-=-==-=->" + message)
                val bean = data as OrderNumBean
                mprogressDialog?.dismiss()
                // The answer may come in after the view is gone (the screen was left).
                if (view == null) return
                // The fields are set before the view is touched, so later taps see fresh data.
                // Concatenating with "" turns a null status or message into the text "null".
                phone = bean.memberInfo?.phone
                accit_states =  bean.memberInfo?.status+""
                accit_retMsg =  bean.memberInfo?.retMsg+""

                // Each badge is hidden only when its count is exactly the string "0". Any other
                // value, including null, makes the badge visible. For example, "5" shows "5",
                // while a null count shows an empty badge.
                if (bean.orderCount?.checkNum == "0") {
                    view!!.findViewById<TextView>(R.id.tv_num_1).visibility = View.GONE
                } else {
                    view!!.findViewById<TextView>(R.id.tv_num_1).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_num_1).text = bean.orderCount?.checkNum
                }

                if (bean.orderCount?.payNum == "0") {
                    view!!.findViewById<TextView>(R.id.tv_num_2).visibility = View.GONE
                } else {
                    view!!.findViewById<TextView>(R.id.tv_num_2).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_num_2).text = bean.orderCount?.payNum
                }
                if (bean.orderCount?.sendNum == "0") {
                    view!!.findViewById<TextView>(R.id.tv_num_3).visibility = View.GONE
                } else {
                    view!!.findViewById<TextView>(R.id.tv_num_3).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_num_3).text = bean.orderCount?.sendNum
                }
                if (bean.orderCount?.receiveNum == "0") {
                    view!!.findViewById<TextView>(R.id.tv_num_4).visibility = View.GONE
                } else {
                    view!!.findViewById<TextView>(R.id.tv_num_4).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_num_4).text = bean.orderCount?.receiveNum
                }
                // Unread counts of three or more characters are capped. For example, "120" becomes
                // "99+", while "45" is shown as is.
                if (bean.unreadMap?.unreadCount == "0") {
                    view!!.findViewById<TextView>(R.id.tv_unread).visibility = View.GONE
                } else {
                    view!!.findViewById<TextView>(R.id.tv_unread).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_unread).text =
                            if(bean.unreadMap?.unreadCount!!.length>=3) "99+" else bean.unreadMap?.unreadCount
                }

                cz_status = bean.memberInfo?.status!!//充值状态,1认证通过,0审核中,2未认证,3审核不通过
                // Status "1" hides the verify button and shows the member's name. Any other status
                // shows placeholder texts, and codes "0", "2" and "3" each set their own button
                // label. An unlisted code keeps the button text it had before.
                if (bean.memberInfo?.status == "1") {
                    view!!.findViewById<TextView>(R.id.tv_accist).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.tv_is_open).text = "已认证"
                    view!!.findViewById<TextView>(R.id.tv_shop_name).text = bean.memberInfo?.name
                } else {
                    view!!.findViewById<TextView>(R.id.tv_accist).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_shop_name).text = "示例商城采购商"
                    view!!.findViewById<TextView>(R.id.tv_is_open).text = "提交认证后进行商品采购"

                    if(bean.memberInfo?.status == "0"){
                        view!!.findViewById<TextView>(R.id.tv_accist).text = "审核中"
                    }else if(bean.memberInfo?.status == "2"){
                        view!!.findViewById<TextView>(R.id.tv_accist).text = "去认证"
                    }else if(bean.memberInfo?.status == "3"){
                        view!!.findViewById<TextView>(R.id.tv_accist).text = "审核不通过"
                    }
                }

                // The partner row appears only when both the partner name and the partner phone
                // are non-empty. Each refresh attaches a new listener, replacing the previous one,
                // so a tap dials the phone from the latest reply.
                if (bean.memberInfo?.partnerName.isNullOrEmpty() || bean.memberInfo?.partnerPhone.isNullOrEmpty()) {
                    view!!.findViewById<LinearLayout>(R.id.ll_bd).visibility = View.GONE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.ll_bd).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_bd).text = bean.memberInfo?.partnerName
                    view!!.findViewById<LinearLayout>(R.id.ll_bd).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            PhoneUtils.dial(bean.memberInfo?.partnerPhone!!)
                        }
                    })
                }

            }

            override fun onFailed(code: String?, error: String?) {
                ToastUtils.showShort(error)
                mprogressDialog?.dismiss()
            }

            override fun syntony() {
            }

        })
    }

    /**
     * 查询我的账户余额
     */
    fun getMoneyLeft() {
        // Sends the same kind of token-carrying GET as getOrderNum, but parses the reply into
        // MoneyLeftBean.
        mprogressDialog?.show()

        val url = Urlutis.DOMAIN_URL + Urlutis.MONEY_LEFT_URL

        val map = HashMap<String, String>()
        val token = SaveUtils.getMess(mContext, "Login", "token")

        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, MoneyLeftBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                LogUtil.i("TEST", "我的账户余额-=-==-=->" + message)
                val bean = data as MoneyLeftBean
                mprogressDialog?.dismiss()
                // The answer may come in after the view is gone (the screen was left).
                if (view == null) return
                // A missing total or frozen amount clears its text view instead of leaving an
                // older value on screen.
                val totalBalance = bean.amount?.totalBalance
                val frozenAmount = bean.amount?.frozenAmount
                if (totalBalance != null) {
                    view!!.findViewById<TextView>(R.id.tv_money_1).text = totalBalance
                } else {
                    view!!.findViewById<TextView>(R.id.tv_money_1).text = ""
                }
                if (frozenAmount != null) {
                    view!!.findViewById<TextView>(R.id.tv_money_2).text = frozenAmount
                } else {
                    view!!.findViewById<TextView>(R.id.tv_money_2).text = ""
                }
            }

            override fun onFailed(code: String?, error: String?) {
                ToastUtils.showShort(error)
                mprogressDialog?.dismiss()
            }

            override fun syntony() {
            }

        })
    }
    /**
     * 返券余额
     */
     fun getVoucherCount(){
         mprogressDialog?.show()

         // Fetches the voucher total with the same request pattern and updates a single text view.
         val url = Urlutis.DOMAIN_URL + Urlutis.VOUCHER_COUNT_URL

         val map = HashMap<String, String>()
         val token = SaveUtils.getMess(mContext, "Login", "token")

         MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, VoucherCountBean::class.java, object : CallBack<Any> {
             override fun onSuccess(data: Any?, message: String?) {
                val bean = data as VoucherCountBean
                mprogressDialog?.dismiss()
                // The answer may come in after the view is gone (the screen was left).
                if (view == null) return
                 // The string template turns whatever bean.unused holds into its text form.
                 view!!.findViewById<TextView>(R.id.tv_voucher_3).text = "${bean.unused}"
             }

             override fun onFailed(code: String?, error: String?) {
                 ToastUtils.showShort(error)
                 mprogressDialog?.dismiss()
             }

             override fun syntony() {
             }
         })


     }

    /**
     * 账户说明
     */
    fun ShowAssist() {

        // The dialog size comes from the full display metrics. For example, a 1080×1920 screen
        // gives a window of 864×1152, which is 80% of the width and 60% of the height.
        val windowManager = activity!!.windowManager
        val display = windowManager.defaultDisplay
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels


        var v = LayoutInflater.from(mContext).inflate(R.layout.popwin_regest_assit, null)
        // The dialog is shown before its window is configured. AlertDialog builds its own content
        // when it is first shown, so setContentView must come afterwards to replace it with the
        // inflated view.
        var dialog = android.support.v7.app.AlertDialog.Builder(mContext!!).create()
        dialog.show()
        val window = dialog.window!!
        // A ColorDrawable made with no arguments is transparent, so only the inflated layout's own
        // background is visible.
        window.setBackgroundDrawable(ColorDrawable())
        //设置布局透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val lp = window.getAttributes()
        window.setGravity(Gravity.CENTER)
        lp.width = (width * 0.80).toInt() //设置宽度
        lp.height = (height * 0.60).toInt() //设置高度
        window.setAttributes(lp)
        window.setContentView(v)

        // The title, body text and button label are all set in code, so the same popup layout can
        // be reused for other content.
        v.findViewById<TextView>(R.id.tv_title).text = "账户说明"
        v.findViewById<TextView>(R.id.tv_content).text = "1、余额=交易金（冻结）+可提现金额；\n" +
                "2、交易金（冻结），指通过网银充值后，因银行非实时到账原因未转入商户子账户资金，该笔资金可用于发起交易，但处于冻结状态，不可立即提现；\n" +
                "3、可提现金额，指交易完成或网银充值完成，转入商户子账户资金，可立即提现；\n" +
                "4、本平台资金托管方为平安银行，充值提现须绑定银行卡，并使用已绑定卡完成资金进出；\n" +
                "5、请选择实时到账方式转账，对公账户非银行工作时间（工作日8:00-17:00）充值，将在下一个工作日内到账，请耐心等待；\n" +
                "6、充值遇到问题，请联系示例商城客服：400-555-0100"

        v.findViewById<TextView>(R.id.btn_agree).text = "确定"

        // The confirm button is the only action. It simply closes the dialog, and nothing else is
        // stored or sent.
        v.findViewById<TextView>(R.id.btn_agree).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Set from memberInfo.phone on each order-count reply and passed to the change-password
     * screen.
     */
    var phone: String? = ""
    
    /**
     * accit_states and accit_retMsg hold the verification code and the server message from the
     * last order-count reply. The tv_accist branch in onClick reads them.
     */
    var accit_states = ""
    var accit_retMsg = ""
    /**
     * Posts the stored token with an empty params map and saves the returned LoginBean through
     * SaveUtils. It touches no views and shows no progress dialog. Failure only shows a toast.
     */
    fun rereshToken() {

        val url = Urlutis.DOMAIN_URL + Urlutis.REFRESHTOKEN_URL

        val token = SaveUtils.getMess(mContext, "Login", "token")

        val map = HashMap<String, String>()

        MyOkhtpUtil.getIstance().sendPost(mContext, token, map, url, LoginBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                val bean = data as LoginBean
                SaveUtils.SaveLoginMess(mContext!!,bean)
            }

            override fun onFailed(code: String?, error: String?) {
                ToastUtils.showShort(error)
            }

            override fun syntony() {
            }
        })
    }




    /**
     * 获取当前版本号
     */
    fun getAppVersionName(context: Context): String {
        // The initial "" is what gets returned if getPackageInfo throws, since the assignment
        // below is then skipped. The result is never null: a null or empty versionName returns ""
        // early.
        var versionName: String? = ""
        try {
            // ---get the package info---
            val pm = context.getPackageManager()
            val packageInfo = pm.getPackageInfo(context.getPackageName(), 0)
            versionName = packageInfo.versionName
            if (versionName == null || versionName.length <= 0) {
                return ""
            }
        } catch (e: Exception) {
            Log.e("VersionInfo", "Exception", e)
        }

        return versionName!!
    }


}
