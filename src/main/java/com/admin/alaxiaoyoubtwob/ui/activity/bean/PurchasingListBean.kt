/*
 * Gson reads the JSON array under the purchasings key into a list of PurchasingBean entries.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class PurchasingListBean(@SerializedName("purchasings") var purchasings : List<PurchasingBean>) : BaseBean()
