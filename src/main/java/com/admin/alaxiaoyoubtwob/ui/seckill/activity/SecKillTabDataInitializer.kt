/*
 * Provides a new empty ArrayList of CustomTabEntity each time invoke is called.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.activity

import com.flyco.tablayout.listener.CustomTabEntity

import kotlin.jvm.functions.Function0

object SecKillTabDataInitializer:Function0<ArrayList<CustomTabEntity>> {
    override fun invoke(): ArrayList<CustomTabEntity> {
        return  ArrayList()
    }

}
