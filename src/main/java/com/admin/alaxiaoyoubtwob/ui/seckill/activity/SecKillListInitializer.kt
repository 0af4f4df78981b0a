/*
 * Returns a fresh, empty ArrayList of SecKillBean each time it is invoked as a Function0.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.activity

import com.admin.alaxiaoyoubtwob.ui.seckill.bean.SecKillBean

import kotlin.jvm.functions.Function0

object SecKillListInitializer:Function0<ArrayList<SecKillBean>> {
    override fun invoke(): ArrayList<SecKillBean> {
        return ArrayList()
    }

}
