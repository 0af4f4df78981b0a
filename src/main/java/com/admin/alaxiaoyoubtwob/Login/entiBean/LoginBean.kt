/*
 * Serializable holder of login result fields, all nullable strings, including token, userId, area
 * and string-valued flags.
 */
package com.admin.alaxiaoyoubtwob.Login.entiBean

import java.io.Serializable

class LoginBean : Serializable {
    var status: String? = null
    var areaName: String? = null
    var enabled: String? = null
    var areaId: String? = null
    var token: String? = null
    var isErp: String? = null
    var userId: String? = null
}
