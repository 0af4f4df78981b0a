/*
 * Holds one product's detail record as a Kotlin data class that Gson fills from JSON, each
 * property bound to the key named in its SerializedName annotation. Callers read prices, stock,
 * sales and purchase limits straight from the public mutable properties, since nothing here
 * computes or checks them.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property, so
 * two beans with equal field values compare equal. Only productSpecification, weight and
 * vipApplyStatus are declared nullable. Because weight is typed Any?, its runtime type follows
 * whatever Gson decodes, so a JSON number arrives as a Double.
 */
data class ProductDetailBean(
    @SerializedName("id")
    var id: Int,
    @SerializedName("sn")
    var sn: String,
    @SerializedName("createDate")
    var createDate: Long,
    @SerializedName("modifyDate")
    var modifyDate: Long,
    @SerializedName("allocatedStock")
    var allocatedStock: Int,
    @SerializedName("exchangePoint")
    var exchangePoint: Int,
    @SerializedName("productSpecification")
    var productSpecification: String?,
    @SerializedName("fullName")
    var fullName: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("hits")
    var hits: Int,
    @SerializedName("image")
    var image: String,
    @SerializedName("marketPrice")
    var marketPrice: Double,
    @SerializedName("memo")
    var memo: String,
    @SerializedName("monthHits")
    var monthHits: Int,
    @SerializedName("monthSales")
    var monthSales: Int,
    @SerializedName("price")
    var price: Double,
    @SerializedName("rewardPoint")
    var rewardPoint: Int,
    @SerializedName("sales")
    var sales: Int,
    @SerializedName("score")
    var score: Double,
    @SerializedName("stock")
    var stock: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("unit")
    var unit: String,
    @SerializedName("weight")
    var weight: Any?,
    @SerializedName("productAttributes")
    var productAttributes: Int,
    @SerializedName("supplier")
    var supplier: Int,
    @SerializedName("barcode")
    var barcode: String,
    @SerializedName("barcodeType")
    var barcodeType: Int,
    @SerializedName("productStatus")
    var productStatus: Int,
    @SerializedName("vipApplyStatus")
    var vipApplyStatus: Int?,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("salesRate")
    var salesRate: Double,
    @SerializedName("activityPrice")
    var activityPrice: Double,
    @SerializedName("activityStock")
    var activityStock: Int,
    @SerializedName("quantityMin")
    var quantityMin: Int,
    @SerializedName("quantityMax")
    var quantityMax: Int,
    @SerializedName("residueSeckillStock")
    var residueSeckillStock: Int,
    @SerializedName("marketable")
    var marketable: Boolean,
) : BaseBean()
