/*
 * Describes one coupon item. Its nested discountVO holds the price, scope and validity data that
 * Adapter_order_quan reads.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean

class discountItemsBean {
    var discountVO: discountVOBean? = null
    inner class discountVOBean {
        var id: String? = null
        var createDate: String? = null
        var modifyDate: String? = null
        var name: String? = null
        var type: String? = null
        var reliefPrice: String? = null
        var supplierName: String? = null
        var totalPrice: String? = null
        /**
         * Adapter_order_quan passes beginDate and endDate to MyUtils.getDate3, and it requires
         * both to be non-null.
         */
        var beginDate: Long? = null
        var endDate: Long? = null
        var useType: String? = null
        var prodIds: List<Int>? = null
    }
    var id: String? = null
    var status: String? = null
    var createDate: String? = null
    var modifyDate: String? = null
    var reliefPrice: String? = null
    var P_position: Int? = null
}
