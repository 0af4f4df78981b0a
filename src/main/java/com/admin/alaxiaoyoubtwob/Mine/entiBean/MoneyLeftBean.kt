/*
 * Holds a nullable balance record of phone, total balance, transferred-out and frozen amounts, all
 * as strings.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

class MoneyLeftBean {
    var amount: MoneyBean? = null

    inner class MoneyBean {
        var phone: String? = null
        var totalBalance: String? = null
        var totalTranOutAmount:String? = null
        var frozenAmount: String? = null
    }

}
