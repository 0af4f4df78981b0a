package com.admin.alaxiaoyoubtwob.Home.entiBean

class Explosionbean {

    var products: List<ExplosionItemBean>? = null


    inner class ExplosionItemBean {//产品网格  item

        var fullName: String? = null//名字
        /**
         * Passed as the "productId" extra when a grid cell is tapped.
         */
        var id: Int? = null//产品id
        var image: String? = null
        var marketPrice: String? = null//市场价
        var name: String? = null//名字
        var price: String? = null//价格
        /**
         * Only these two values open a detail screen. Other values ignore taps.
         */
        var productAttribute: String? = null//爆品 snflation, vipProduct
    }
}
