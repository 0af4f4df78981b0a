/*
 * Carries a nullable list of offline transfer records and a total amount kept as text; each record
 * has three numbered slots, each with an arrival amount, pay serial number, voucher image and
 * voucher status.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean

/**
 * @description: 线下支付列表
 */
class PaymentLineTransfersBean {
    var paymentLineTransfers:List<OfficeTransferBean>?=null
    var totalPayLineAmt:String?=null

    inner class OfficeTransferBean{
       var arrivalAmount1: String?=null
       var arrivalAmount2: String?=null
       var arrivalAmount3: String?=null
        var createDate: String?=null
        var endTime: String?=null
        var id: String?=null
        var memberName: String?=null
        var modifyDate: String?=null
        var orderNo: String?=null
        var paySerialNo: String?=null
        var paySerialNo1: String?=null
        var paySerialNo2: String?=null
        var paySerialNo3: String?=null
        var startTime: String?=null
        var status: String?=null
        var transferNo: String?=null
        var voucherImg1: String?=null
        var voucherImg2: String?=null
        var voucherImg3: String?=null
        /**
         * Voucher statuses are nullable Ints that start at 0, not null, unlike the string fields
         * around them.
         */
        var voucherStatus1: Int?=0
        var voucherStatus2: Int?=0
        var voucherStatus3: Int?=0
    }
}
