/*
 * Holds one seckill activity, with current, start and end times as nullable Longs plus integer id,
 * operator, status and type codes, alongside an ArrayList of SeckillProduct items.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean

import java.util.ArrayList

class FisrtSeckillBean {

    var seckillActivity: SeckillActivityBean? = null
    var products: ArrayList<SeckillProduct>? = null


    inner class SeckillActivityBean {

        var curDate: Long? = null
        var endDate: Long? = null
        var id: Int? = null
        var name: String? = null
        var operator: Int? = null
        var startDate: Long? = null
        var status: Int? = null
        var type: Int? = null
    }
}
