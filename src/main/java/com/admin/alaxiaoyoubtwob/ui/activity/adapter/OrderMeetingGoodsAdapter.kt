/*
 * Binds each ProductDetailBean to an adapter_order_meeting_goods row for picking goods and
 * quantities. convert first fills the name, picture, spec, price and quantity. It then resets the
 * bottom controls to a default, because recycled rows would otherwise keep the previous item's
 * dimming, colour and visibility. A when block applies only the first matching case: apply prompt,
 * pending review, out of stock, zero quantity or positive quantity. Last, it registers child
 * clicks for the quantity views, and for the status label only in the apply-prompt case, so the
 * adapter's owner handles them.
 */
package com.admin.alaxiaoyoubtwob.ui.activity.adapter

import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.view.View
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.ui.activity.bean.ProductDetailBean
import com.admin.alaxiaoyoubtwob.utils.StringFormatUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.adapter_order_meeting_goods.view.*
import org.jetbrains.anko.dip

class OrderMeetingGoodsAdapter(data: MutableList<ProductDetailBean>) : BaseQuickAdapter<ProductDetailBean, BaseViewHolder>(R.layout.adapter_order_meeting_goods, data) {
    override fun convert(helper: BaseViewHolder, item: ProductDetailBean) {
        helper.itemView.run {
            //会议商品名称
            tvItemOrderMeetingGoodsName.text = SpannableStringBuilder().apply {
                // A productAttributes of 2 puts a VIP tag image and a 5dp gap before the name; any
                // other value shows the name alone.
                if (item.productAttributes == 2) {
                    append(SpanUtils()
                        .appendImage(R.drawable.ic_tag_vip)
                        .appendSpace(context.dip(5))
                        .create())
                }
                append(SpanUtils().append(item.fullName).create())
            }
            //展示商品图片
            Glide.with(mContext).load(StringFormatUtils.formatImageUrl(item.image)).into(ivItemOrderMeetingGoodsPic)
            //显示规格
            tvItemOrderMeetingGoodsSpec.text = "规格：" + (if (item.productSpecification.isNullOrEmpty()) "标准规格" else item.productSpecification)
            //选中价格
            dtvItemOrderMeetingGoodsPrice.setDecimalValue(item.price)
            //选中数量
            tvItemOrderMeetingGoodsNum.text = item.quantity.toString()
            //底部布局重置
            clRelative.alpha = 1f
            // Restores the normal price colour that the out-of-stock case replaces with grey.
            dtvItemOrderMeetingGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_F33C6A))
            tvItemOrderMeetingGoodsState.visibility = View.GONE
            tvItemOrderMeetingGoodsStockEmpty.visibility = View.GONE
            tvItemOrderMeetingGoodsStockEmpty0.visibility = View.GONE
            llItemOrderMeetingGoodsNumModify.visibility = View.GONE
            llItemOrderMeetingGoodsNumMinus.visibility = View.GONE

            // Branch order sets priority. For example, productAttributes 2 with vipApplyStatus
            // null shows the apply label even at stock 0, and that row is never dimmed and gets no
            // quantity controls. A negative quantity with stock left matches no branch, so both
            // quantity controls stay hidden.
            when {
            //需要添加分情况讨论：
            // 1、若最后等级申请为未审核，或已拒绝或未申请代理，则商品立即变为不可选（包括减号），显示申请代理
            // 2、若最后等级申请已同意，则不再处理
                item.productAttributes != 0 && item.vipApplyStatus != 0 && item.vipApplyStatus != 1 -> {
                    tvItemOrderMeetingGoodsState.visibility = View.VISIBLE
                    // Unselected here and selected in the pending case, so the same label carries
                    // a different state for each prompt.
                    tvItemOrderMeetingGoodsState.isSelected = false
                    tvItemOrderMeetingGoodsState.text = "申请代理"
                }
            // 3、若最后等级申请为待审核，则商品立即变为不可选0，显示待审核
                item.productAttributes != 0 && (item.vipApplyStatus != null && item.vipApplyStatus == 0) -> {
                    tvItemOrderMeetingGoodsState.visibility = View.VISIBLE
                    tvItemOrderMeetingGoodsState.isSelected = true
                    tvItemOrderMeetingGoodsState.text = "待审核"
                }
            // 4、无现货时，则商品立即变为不可选
                item.stock <= 0 -> {
                    // Out of stock dims the whole bottom area to half opacity and greys the price,
                    // and shows no quantity controls.
                    clRelative.alpha = 0.5f
                    dtvItemOrderMeetingGoodsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_666666))
                    tvItemOrderMeetingGoodsStockEmpty.visibility = View.VISIBLE
                    tvItemOrderMeetingGoodsStockEmpty0.visibility = View.VISIBLE
                }
            // 5、数量为0时，不可减少
                item.quantity == 0 -> {
                    // Zero quantity shows the modify area without the minus, so the count is not
                    // offered a step below zero.
                    llItemOrderMeetingGoodsNumModify.visibility = View.VISIBLE
                    llItemOrderMeetingGoodsNumMinus.visibility = View.GONE
                }
                item.quantity > 0 -> {
                    llItemOrderMeetingGoodsNumModify.visibility = View.VISIBLE
                    llItemOrderMeetingGoodsNumMinus.visibility = View.VISIBLE
                }
            }
        }

        // The caller's item-child click listener receives these view ids and does the actual
        // quantity change.
        helper.addOnClickListener(R.id.ivItemOrderMeetingGoodsNumAdd)//加号按钮
            .addOnClickListener(R.id.tvItemOrderMeetingGoodsNum)//添加数量按钮
            .addOnClickListener(R.id.ivItemOrderMeetingGoodsNumMinus)//减号按钮
        // Repeats the first when test (non-zero productAttributes with vipApplyStatus null or
        // anything but 0 or 1), so only rows showing the apply label forward its clicks.
        if (item.productAttributes != 0 && item.vipApplyStatus != 0 && item.vipApplyStatus != 1) {
            helper.addOnClickListener(R.id.tvItemOrderMeetingGoodsState)//申请代理
        }
    }
}
