/*
 * Callback contract with one method that takes no arguments and returns nothing.
 */
package com.admin.alaxiaoyoubtwob.Interfacelist

interface OnEditListen {
    fun setOnEditListen()
}
