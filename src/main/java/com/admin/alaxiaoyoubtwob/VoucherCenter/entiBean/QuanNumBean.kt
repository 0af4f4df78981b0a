/*
 * A serializable container for a coupon list plus usable and unapplicable counts, all nullable.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean

import java.io.Serializable

class QuanNumBean : Serializable {
    var discountItems: List<discountItemsBean>? = null
    inner class countsBean {
        var usable: Int? = null
        var unapplicable: Int? = null
    }

    var counts: countsBean? = null
}
