/*
 * Shows the goods of one order meeting, fetched by getOrderMeeting for the purchasingId extra. The
 * window title and the date range come from the same answer. Child clicks in the goods rows go to
 * a GoodsItemChildClickListener built with this activity. A quantity change is sent for one row
 * and the server's answer replaces that row. The agent application's areas live in mDatas:
 * onAddress adds to it through pickArea, onItemClick removes from it, and onConfirm sends it with
 * productId, then clears it and reloads the goods.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_apply_areas_list
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Login.entiBean.LoginBean
import com.admin.alaxiaoyoubtwob.Login.entiBean.PushaseStatesBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.WidgetView.CustomDialogApplyFragment
import com.admin.alaxiaoyoubtwob.WidgetView.ICustomApplyDialog
import com.admin.alaxiaoyoubtwob.WidgetView.wheel.pickArea
import com.admin.alaxiaoyoubtwob.network.ApiResp
import com.admin.alaxiaoyoubtwob.network.HttpUrl
import com.admin.alaxiaoyoubtwob.network.OkGoUtils
import com.admin.alaxiaoyoubtwob.network.RespCallBack
import com.admin.alaxiaoyoubtwob.ui.activity.adapter.OrderMeetingGoodsAdapter
import com.admin.alaxiaoyoubtwob.ui.activity.bean.OrderMeetingBean
import com.admin.alaxiaoyoubtwob.ui.activity.bean.ProductDetailBean

/**
 * 订货会: the goods of one meeting (extra purchasingId) and the quantities the shop orders, kept by
 * the server. Goods sold by agents only ask for the agent's right first: by the certification state
 * the shop is sent to certify, told to wait for the review, or applies for its areas.
 */
class OrderMeetingActivity : BaseActivity(), Adapter_apply_areas_list.OnItemClickListener, ICustomApplyDialog {
    /**
     * Shared with goodsAdapter. Rows are replaced by index, so adapter positions index this list.
     */
    val goodsList: MutableList<ProductDetailBean> = ArrayList()
    /**
     * Sent as productId by onConfirm.
     */
    var productId: String = ""
    /**
     * lateinit: onConfirm's success path reads it. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customVIPDialogFragment: CustomDialogApplyFragment
    /**
     * lateinit: onItemClick and onAddress notify it, so it must be assigned before either runs.
     */
    lateinit var adapter_apply_areas_list: Adapter_apply_areas_list
    /**
     * Each area is a city name followed by a county name. onConfirm joins them with commas, so for
     * example ["AB", "AC"] is sent as "AB,AC".
     */
    val mDatas: MutableList<String> = ArrayList()
    /**
     * Defaults to 0 when the extra is missing. It is lazy so that the intent is read only after
     * the activity exists.
     */
    private val purchasingId by lazy { intent.getIntExtra("purchasingId", 0) }
    private val goodsAdapter by lazy { OrderMeetingGoodsAdapter(goodsList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_meeting)
        val list = findViewById<RecyclerView>(R.id.rv_order_meeting_goods)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = goodsAdapter
        goodsAdapter.setOnItemChildClickListener(GoodsItemChildClickListener(this))
        getGoods()
    }

    private fun getGoods() {
        OkGoUtils.getOrderMeeting(this, purchasingId, object : RespCallBack<ApiResp<OrderMeetingBean>>() {
            override fun onStatesSuccess(data: ApiResp<OrderMeetingBean>) {
                val purchasing = data.data.purchasing
                // Title and dates are set on every load, including the reload after an
                // application.
                title = purchasing.saleActName
                // Both dates go through MyUtils.getDate3 and are joined with " - ".
                findViewById<TextView>(R.id.tv_meeting_time).text = MyUtils.getDate3(purchasing.startDate) + " - " + MyUtils.getDate3(purchasing.endDate)
                goodsList.clear()
                goodsList.addAll(data.data.productList)
                goodsAdapter.notifyDataSetChanged()
            }

            override fun onStatesError(data: ApiResp<OrderMeetingBean>) {
                MyUtils.ShowToast(mContext, data.message)
            }
        })
    }

    /** Sets the quantity of the goods at this position; the row shows what the server kept. */
    fun goodsNumModify(position: Int, num: Int) {
        // Sends this row's product id and the new number. The position is captured now and used
        // again when the answer comes.
        OkGoUtils.modifyOrderMeetingGoodsNum(this, purchasingId, goodsList[position].id, num, object : RespCallBack<ApiResp<ProductDetailBean>>() {
            override fun onStatesSuccess(data: ApiResp<ProductDetailBean>) {
                // The answer replaces whatever sits at the captured index, so the list must keep
                // its order while the request is out.
                goodsList[position] = data.data
                goodsAdapter.notifyItemChanged(position)
            }

            override fun onStatesError(data: ApiResp<ProductDetailBean>) {
                MyUtils.ShowToast(mContext, data.message)
            }
        })
    }

    /** 查询认证状态; AssitStatesCallback answers by it. */
    fun getAssitStates() {
        mProgressDialog.show()
        // HttpUrl.USER_AUTH is used as it is. The other requests here put Urlutis.DOMAIN_URL in
        // front of their path.
        MyOkhtpUtil.getIstance().sendGet(this, mToken, HashMap(), HttpUrl.USER_AUTH, PushaseStatesBean::class.java, AssitStatesCallback(this))
    }

    /** 刷新登录信息; RefreshTokenCallback saves it and answers by the new state. */
    fun refreshtoken() {
        MyOkhtpUtil.getIstance().sendPost(this, mToken, HashMap(), Urlutis.DOMAIN_URL + Urlutis.REFRESHTOKEN_URL, LoginBean::class.java, RefreshTokenCallback(this))
    }

    /** In the apply dialog, an area's delete mark takes it out of the list. */
    override fun onItemClick(view: View, position: Int) {
        if (view.id == R.id.iv_area) {
            // Removes by adapter position, so mDatas and the dialog's list must be in the same
            // order.
            mDatas.removeAt(position)
            adapter_apply_areas_list.notifyDataSetChanged()
        }
    }

    /** 添加代理区域 */
    override fun onAddress(view: View) {
        // The province is ignored; only the city and county names make up the area.
        pickArea { _, city, county ->
            val area = city.name + county.name
            // Comparing the joined text skips a repeat: picking city "A" and county "B" twice
            // leaves one "AB".
            if (!mDatas.contains(area)) mDatas.add(area)
            adapter_apply_areas_list.notifyDataSetChanged()
        }
    }

    /** 申请代理: the goods productId, for the areas listed. */
    override fun onConfirm(token: String?) {
        // With no areas listed, "areas" is sent as an empty string.
        val map = hashMapOf("productId" to productId, "areas" to mDatas.joinToString(","))
        // Uses the token handed in by the dialog.
        MyOkhtpUtil.getIstance().sendPost(this, token, map, Urlutis.DOMAIN_URL + Urls.apply_url, Any::class.java, object : CallBack<Any> {
            override fun onSuccess(bean: Any?, message: String?) {
                // On success the dialog closes and the areas are cleared for the next application.
                // The goods are then loaded again.
                customVIPDialogFragment.dismiss()
                mDatas.clear()
                MyUtils.ShowToast(mContext, "代理申请已提交，请等待审核")
                getGoods()
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }
}
