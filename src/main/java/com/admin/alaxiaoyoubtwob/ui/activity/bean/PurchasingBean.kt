/*
 * Holds one purchasing entry that Gson fills from JSON, matching each field to the key named in
 * its SerializedName annotation.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class PurchasingBean(
    @SerializedName("id")
    var id: Int,
    @SerializedName("saleActName")
    var saleActName: String,
    @SerializedName("endDate")
    var endDate: Long,
    @SerializedName("startDate")
    var startDate: Long,
    @SerializedName("status")
    var status: Int
) : BaseBean()
