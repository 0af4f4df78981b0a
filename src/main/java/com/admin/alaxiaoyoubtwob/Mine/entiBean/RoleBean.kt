/*
 * Wraps one nullable role record whose member id and permission flags are all nullable strings
 * rather than booleans.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

class RoleBean {
    var role: RoleItemBean? = null

    inner class RoleItemBean {
        var memberId: String? = null
        var isEnabled: String? = null
        var isAddInformation: String? = null
        var isOrderMessage: String? = null
        var isProductMessage: String? = null
    }
}
