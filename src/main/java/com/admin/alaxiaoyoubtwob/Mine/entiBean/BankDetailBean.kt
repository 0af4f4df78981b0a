/*
 * Holds the branches of an opening bank. Each carries a class code, a city code, a status and a
 * bank number.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean

/**
 * Description:开户银行详情实体
 */

class BankDetailBean {


    var openBankList: List<BankItemBean>? = null

    /**
     * Shares its name with BankChooseBean's nested class, but it is a separate type.
     */
    inner class BankItemBean {
        var id: String? = null
        var createDate: String? = null
        var modifyDate: String? = null
        var bankClsCode: String? = null
        var bankName: String? = null
        var cityCode: String? = null
        var status: String? = null
        var bankNo: String? = null
    }
}
