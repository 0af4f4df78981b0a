/*
 * Singleton countdown-finish listener whose finish callback takes no action.
 */
package com.admin.alaxiaoyoubtwob.Login

import com.admin.alaxiaoyoubtwob.NormalUtils.CountDownButtonHelper

object RegestFinishListener : CountDownButtonHelper.OnFinishListener {
    override fun finish() {

    }
}
