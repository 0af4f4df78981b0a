/*
 * Holds a cart response that Gson builds from JSON, with each @SerializedName tying a property to
 * its JSON key. The top level pairs a list of suppliers with the cart's own record. Each supplier
 * nests the products placed in the cart, so items are grouped by supplier rather than stored on
 * the cart. Every class extends BaseBean.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.bean

import com.admin.alaxiaoyoubtwob.base.BaseBean
import com.google.gson.annotations.SerializedName

data class OrderMeetingCartBean(
    @SerializedName("supplier")
    var supplier: List<Supplier>,
    @SerializedName("cart")
    var cart: Cart
) : BaseBean() {
    /**
     * One supplier's group of cart items, plus the name, banner and reputation shown for it.
     */
    data class Supplier(
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("banner")
        var banner: String,
        @SerializedName("reputation")
        var reputation: Double,
        @SerializedName("products")
        var products: List<Product>
    ) : BaseBean() {
        /**
         * One cart line: cartItemId names the cart entry, productId names the product, and
         * supplierId carries a supplier id beside it. Only timeBuyItemTimebuyPrice is typed
         * nullable.
         */
        data class Product(
            @SerializedName("cartItemId")
            var cartItemId: Int,
            @SerializedName("price")
            var price: Double,
            @SerializedName("timeBuyItemTimebuyPrice")
            var timeBuyItemTimebuyPrice: Double?,
            @SerializedName("quantity")
            var quantity: Int,
            @SerializedName("productSpecification")
            var productSpecification: String,
            @SerializedName("productId")
            var productId: Int,
            @SerializedName("productName")
            var productName: String,
            @SerializedName("productUnit")
            var productUnit: String,
            @SerializedName("productImage")
            var productImage: String,
            @SerializedName("productPrice")
            var productPrice: Double,
            @SerializedName("productStock")
            var productStock: Int,
            @SerializedName("productStatus")
            var productStatus: String,
            @SerializedName("productAttribute")
            var productAttribute: String,
            @SerializedName("supplierId")
            var supplierId: Int
        )
    }

    /**
     * Holds just the cart's id and its two dates as Long values; cart items are reached through
     * supplier, not here.
     */
    data class Cart(
        @SerializedName("id")
        var id: Int,
        @SerializedName("createDate")
        var createDate: Long,
        @SerializedName("modifyDate")
        var modifyDate: Long
    ) : BaseBean()
}
