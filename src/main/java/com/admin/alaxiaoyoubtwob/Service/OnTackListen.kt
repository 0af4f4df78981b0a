/*
 * Declares one callback that takes a type code and a position.
 */
package com.admin.alaxiaoyoubtwob.Service

interface OnTackListen {

    fun setOnTackListen(type: Int, position: Int)

}
