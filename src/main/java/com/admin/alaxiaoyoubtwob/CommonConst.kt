/*
 * Holds a process-wide flag for showing the no-order page; it starts false whenever the process
 * starts.
 */
package com.admin.alaxiaoyoubtwob

object CommonConst {
    /**
     * 是否展示无订单页，此值只在app运行期间保存在内存中
     * true 需要展示无订单页，false不需要
     */
    var isNoOrderProduct = false
}
