/*
 * Callback contract that hands an integer position and a message string to implementers.
 */
package com.admin.alaxiaoyoubtwob.Interfacelist

interface OnitemClick {
    fun setOnitemClick(pos:Int, message:String)
}
