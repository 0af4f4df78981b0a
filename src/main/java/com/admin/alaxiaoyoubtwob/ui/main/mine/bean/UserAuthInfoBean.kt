/*
 * Holds a user's company authentication record parsed from JSON. Gson maps each @SerializedName
 * key onto the outer authInfo wrapper and the nested AuthInfo fields, and both classes extend
 * BaseBean.
 */
package com.admin.alaxiaoyoubtwob.ui.main.mine.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class UserAuthInfoBean(
    @SerializedName("authInfo")
    var authInfo: AuthInfo
) : BaseBean() {
    /**
     * Company details read from the authInfo object. Of these fields, only distributionLicense is
     * declared nullable in Kotlin.
     */
    data class AuthInfo(
        @SerializedName("businessLicense")
        var businessLicense: String,
        @SerializedName("address")
        var address: String,
        @SerializedName("distributionLicense")
        var distributionLicense: String?,
        @SerializedName("companyName")
        var companyName: String,
        @SerializedName("companyUserName")
        var companyUserName: String,
        @SerializedName("businessMemo")
        var businessMemo: String,
        @SerializedName("id")
        var id: Int,
        @SerializedName("areaId")
        var areaId: Int,
        @SerializedName("areaName")
        var areaName: String
    ) : BaseBean()
}
