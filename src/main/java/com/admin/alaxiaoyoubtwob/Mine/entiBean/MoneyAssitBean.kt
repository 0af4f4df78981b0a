/*
 * Holds a status and a message string.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

class MoneyAssitBean{
    var status: String? = null
    var message: String? = null
}
