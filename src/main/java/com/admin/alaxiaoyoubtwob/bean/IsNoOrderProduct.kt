/*
 * Gson model wrapping one boolean read from the JSON field isNoOrderProduct.
 */
package com.admin.alaxiaoyoubtwob.bean

import com.google.gson.annotations.SerializedName

data class IsNoOrderProduct(
        @SerializedName("isNoOrderProduct")
        var isNoOrderProduct: Boolean
)
