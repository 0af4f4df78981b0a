package com.admin.alaxiaoyoubtwob.Fragment

import com.admin.alaxiaoyoubtwob.Interfacelist.OnitemClick
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil

class ItemClickListener :OnitemClick{
    /**
     * Only logs the position. e is not used.
     */
    override fun setOnitemClick(t: Int, e: String) {
        LogUtil.i("position-==->"+t)

    }
}
