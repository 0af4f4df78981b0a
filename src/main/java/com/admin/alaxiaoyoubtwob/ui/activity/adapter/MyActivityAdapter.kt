/*
 * Lists PurchasingBean entries in adapter_my_activity rows, where each row shows only the entry's
 * saleActName and registers no click listeners.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.adapter

import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.ui.activity.bean.PurchasingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *功能描述：我的活动
 */
class MyActivityAdapter(data: MutableList<PurchasingBean>) : BaseQuickAdapter<PurchasingBean, BaseViewHolder>(R.layout.adapter_my_activity, data) {
    override fun convert(helper: BaseViewHolder, item: PurchasingBean) {
        helper.setText(R.id.tvItemMyActivityName, item.saleActName)
    }
}
