package com.admin.alaxiaoyoubtwob.Fragment

import com.admin.alaxiaoyoubtwob.Interfacelist.OnitemClick
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil

class ItemClickListener :OnitemClick{
    /**
     * Only logs the position. message is not used.
     */
    override fun setOnitemClick(pos: Int, message: String) {
        LogUtil.i("position-==->"+pos)

    }
}
