/*
 * Serializable pair of nullable status and message strings.
 */
package com.admin.alaxiaoyoubtwob.Login.entiBean

import java.io.Serializable

class PushaseStatesBean : Serializable {
    var status: String? = null
    var retMsg: String? = null
}
