/*
 * Holds a nullable list of new-product records with names, image, prices and attributes as
 * nullable strings.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean

/**
 * @description: 新品首发
 */
class NewFirstbean {
    var  products:List<NewFirstItemBean>?=null
    inner class NewFirstItemBean{
        var fullName: String?=null
        var id: String?=null
        var image: String?=null
        /**
         * This is the only non-null field here, and it stays false unless set.
         */
        var isTimeBuy:Boolean=false
        var marketPrice: String?=null
        var name: String?=null
        var price: String?=null
        var productAttribute: String?=null
    }
}
