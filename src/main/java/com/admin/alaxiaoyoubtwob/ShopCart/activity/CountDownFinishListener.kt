/*
 * A singleton finish listener for CountDownButtonHelper whose finish callback does nothing.
 */
package com.admin.alaxiaoyoubtwob.ShopCart.activity

import com.admin.alaxiaoyoubtwob.NormalUtils.CountDownButtonHelper

object CountDownFinishListener: CountDownButtonHelper.OnFinishListener {
    override fun finish() {

    }
}
