/*
 * Holds an order's details as nullable strings nested under the order property, each null until
 * assigned.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.entiBean

class OrderDetailBean {
    var order: OrderBean? = null
    /**
     * Being an inner class, each OrderBean instance needs an enclosing OrderDetailBean instance.
     */
    inner class OrderBean{
        var address: String? = null
        var areaName: String? = null
        var checkDate: String? = null
        var consignee: String? = null
        var createDate: String? = null
        var memo: String? = null
        var payDate: String? = null
        var paymentMethodName: String? = null
        var phone: String? = null
        var shippingMethodName: String? = null
        var sn: String? = null
    }
}
