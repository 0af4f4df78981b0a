/*
 * Holds a list of banks, each with a code and a name, for choosing an account bank.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

/**
 * Description:开户银行
 */

class BankChooseBean {

    var bankList: List<BankItemBean>? = null

    inner class BankItemBean {
        var id: String? = null
        var createDate: String? = null
        var modifyDate: String? = null
        var bankCode: String? = null
        var bankName: String? = null
    }
}
