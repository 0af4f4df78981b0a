/*
 * Gson model pairing one "purchasing" record with its "productList" of ProductDetailBean rows, the
 * type OrderMeetingGoodsAdapter binds.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class OrderMeetingBean(@SerializedName("purchasing") var purchasing: PurchasingBean, @SerializedName("productList") var productList: MutableList<ProductDetailBean>) : BaseBean()
