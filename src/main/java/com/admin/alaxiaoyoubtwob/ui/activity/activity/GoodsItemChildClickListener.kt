/*
 * Routes taps on child views of a goods row to OrderMeetingActivity. The add and minus buttons and
 * the number-input dialog all pass a target quantity to goodsNumModify with the row position. The
 * state label stores the row's product id on the activity and then starts the status query.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.activity

import android.view.View
import com.admin.alaxiaoyoubtwob.R
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 *商品列表子控件点击监听
 */
internal class GoodsItemChildClickListener internal constructor(private val activity: OrderMeetingActivity) : BaseQuickAdapter.OnItemChildClickListener{

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
        //添加商品数量
            R.id.ivItemOrderMeetingGoodsNumAdd -> activity.goodsNumModify(position,activity.goodsList[position].quantity + 1)
        //减少商品数量
            R.id.ivItemOrderMeetingGoodsNumMinus -> activity.goodsNumModify(position,activity.goodsList[position].quantity - 1)
        //编辑商品数量
            R.id.tvItemOrderMeetingGoodsNum -> MaterialDialog.Builder(activity.mContext)
                    .title("请输入商品数量")
                    .input("", activity.goodsList[position].quantity.toString(), true,
                            MaterialDialog.InputCallback { dialog, input ->
                                try {
                                    // Empty or non-numeric input such as "abc" throws
                                    // NumberFormatException. The exception is caught, so
                                    // goodsNumModify is never called and the quantity stays as it
                                    // was.
                                    val targetNum = Integer.parseInt(input.toString())
                                    activity.goodsNumModify(position, targetNum)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            })
                    .positiveText("确定")
                    .negativeText("取消").show()
        //记录商品并查询认证状态
            R.id.tvItemOrderMeetingGoodsState->{
                // Set before getAssitStates, so that call runs with this row's id already stored
                // on the activity.
                activity.productId = activity.goodsList[position].id.toString()
                activity.getAssitStates()
            }
        }
    }

}
