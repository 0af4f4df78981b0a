/*
 * Shows the coupon list for an order and, in selection mode, hands a tapped coupon back to the
 * caller. onCreate copies the arguments into fields, and onCreateView builds the list before it
 * starts a GET request. When the request succeeds, the list_quan instance the adapter holds is
 * refilled. In type 0, a tap marks the coupon with position, posts it through EventBus along with
 * isTM, and closes the host activity.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import com.admin.alaxiaoyoubtwob.Fragment.BaseFragment
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.VoucherCenter.adapter.Adapter_order_quan
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.QuanNumBean
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.discountItemsBean
import com.admin.alaxiaoyoubtwob.event.EventVounter

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * 下单页的优惠券列表
 */
class OrderVounterFragment: BaseFragment() {

    var type = 0 //0选择优惠券
    /**
     * Copied onto the tapped item's P_position before the item is posted.
     */
    var position: Int? = 0
    var supplierId: String = ""
    var prodStrs: String = "" //下单的所有商品
    var exclusiveIds: String = "" //专享优惠券的itemid
    var isTM: Boolean = false
    var adaper: Adapter_order_quan? = null
    var list_quan = ArrayList<discountItemsBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle getters return defaults for missing keys, so a missing type gives 0
            // (selection mode) and a missing isTM gives false.
            type = arguments!!.getInt("type")
            position = arguments!!.getInt("position")
            supplierId = arguments!!.getString("supplierId")
            prodStrs = arguments!!.getString("prodStrs")
            exclusiveIds = arguments!!.getString("exclusiveIds")
            isTM = arguments!!.getBoolean("isTM")
        }
        LogUtil.i("type-=-==-=>"+type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View = LayoutInflater.from(mContext).inflate(R.layout.fragment_order_vounter, null)
        // initView must run before getQuanNum so the adapter exists when the response arrives and
        // calls notifyDataSetChanged.
        initView(view)
        getQuanNum()
        return view
    }

    fun initView(view: View) {
        adaper = Adapter_order_quan(mContext!!, list_quan, type)
        view.findViewById<ListView>(R.id.lv_quan).adapter = adaper
        view.findViewById<ListView>(R.id.lv_quan).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Only type 0 acts on taps, so in any other type the list is read-only.
                if (type == 0) {
                    // i indexes list_quan directly, which works because the adapter was given this
                    // same list instance.
                    list_quan.get(i).P_position = position
                    EventBus.getDefault().post(EventVounter(list_quan.get(i),isTM))
                    // Closing the activity right after posting returns the user to the page that
                    // receives the EventVounter.
                    activity!!.finish()
                }
            }

        }
    }

    //获得优惠券列表
    fun getQuanNum() {
        mprogressDialog?.show()
        var url = Urlutis.DOMAIN_URL + Urlutis.MY_QUANNUM_LIST_URL2
        val params = HashMap<String, String>()
        params.put("supplierId", supplierId)
        params.put("prodStrs", prodStrs)
        params.put("type", type.toString()) // 0 the usable coupons, 1 the unusable ones
        // An empty exclusiveIds leaves the itemIds parameter out of the request entirely.
        if (exclusiveIds != "") params.put("itemIds", exclusiveIds)
        // The token stored under "Login" is passed with the request to identify the user.
        var token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, params, url, QuanNumBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, code: String?) {
                LogUtil.i("TEST", "我的优惠券列表-=-==-=>" + code)
                mprogressDialog?.dismiss()
                val bean: QuanNumBean = data as QuanNumBean
                // Clearing and refilling the same list keeps the adapter's reference valid, and a
                // repeated load replaces the items instead of appending them.
                list_quan.clear()
                list_quan.addAll(bean.discountItems!!)
                adaper?.notifyDataSetChanged()

            }

            // On failure the list keeps its previous contents, and the server's error text is
            // shown as a toast.
            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
                mprogressDialog?.dismiss();
            }

            override fun syntony() {
            }
        })
    }


}
