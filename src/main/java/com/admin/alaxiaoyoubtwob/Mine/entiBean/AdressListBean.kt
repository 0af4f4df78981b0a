/*
 * Holds a list of shipping addresses. Each entry carries a consignee, a phone, an area, a street
 * address and a default flag.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

import java.io.Serializable

/**
 * Description:地址列表实体
 */

class AdressListBean : Serializable{
    var addresses: List<AdressItemBean>? = null

    /**
     * Being an inner class, each item holds a reference to an enclosing AdressListBean.
     */
    inner class AdressItemBean  : Serializable{
        var id: String? = null
        var createDate: String? = null
        var modifyDate: String? = null
        var consignee: String? = null
        var areaId: String? = null
        var zipCode: String? = null
        var address: String? = null
        var phone: String? = null
        /**
         * Stored as a string. The address adapter treats only "true" as the default.
         */
        var isDefault: String? = null
        var memberId: String? = null
        var areaName: String? = null
    }
}
