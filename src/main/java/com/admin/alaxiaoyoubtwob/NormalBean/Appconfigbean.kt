/*
 * Serializable holder whose optional config property carries a nested record of nullable strings,
 * including a url, status and version.
 */
package com.admin.alaxiaoyoubtwob.NormalBean

import java.io.Serializable

class Appconfigbean : Serializable {
    var config: Configbean? = null

    /**
     * As an inner class, each Configbean keeps a reference to an outer Appconfigbean instance.
     */
    inner class Configbean : Serializable {

        var url: String? = null
        var code: String? = null
        var message: String? = null
        var version: String? = null
        var status: String? = null
    }
}
