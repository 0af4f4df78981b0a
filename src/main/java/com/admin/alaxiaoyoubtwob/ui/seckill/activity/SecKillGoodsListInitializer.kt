/*
 * Supplies a new empty ArrayList of ProductDetailBean on each invoke, for use as a list
 * initializer.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.activity

import com.admin.alaxiaoyoubtwob.ui.activity.bean.ProductDetailBean

import kotlin.jvm.functions.Function0

object SecKillGoodsListInitializer:Function0<ArrayList<ProductDetailBean>> {
    override fun invoke(): ArrayList<ProductDetailBean> {
        return ArrayList()
    }

}
