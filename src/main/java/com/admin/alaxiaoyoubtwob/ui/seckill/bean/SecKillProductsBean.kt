/*
 * Gson response that pairs one flash-sale activity with its product list. These are the same two
 * types the goods adapter works with.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.admin.alaxiaoyoubtwob.ui.activity.bean.ProductDetailBean
import com.google.gson.annotations.SerializedName

data class SecKillProductsBean(@SerializedName("seckillActivity") var seckillActivity: SecKillBean,
                               @SerializedName("productList") var productList: MutableList<ProductDetailBean>) : BaseBean()
