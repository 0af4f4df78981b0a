/*
 * Binds each ProductDetailBean into one flash-sale goods row. It loads the picture with Glide,
 * fills in the name, the specification (with a fallback text), the activity price and the sold
 * rate as a bar and a percentage. It then sets the state label and the sold-out styling. The
 * adapter-wide secKillBean has to be assigned before the first row is bound. Its status picks the
 * state label for every row that is not sold out.
 */
package com.admin.alaxiaoyoubtwob.ui.seckill.adapter

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.ui.activity.bean.ProductDetailBean
import com.admin.alaxiaoyoubtwob.ui.seckill.bean.SecKillBean
import com.admin.alaxiaoyoubtwob.utils.StringFormatUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.parfoismeng.decimaltextviewlib.widget.ParfoisDecimalTextView

class SecKillGoodsAdapter(data: MutableList<ProductDetailBean>) : BaseQuickAdapter<ProductDetailBean, BaseViewHolder>(R.layout.adapter_sec_kill_goods, data) {
    /**
     * This is lateinit, so binding a row before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var secKillBean: SecKillBean
    override fun convert(helper: BaseViewHolder, item: ProductDetailBean) {
        helper.itemView.apply {

            Glide.with(mContext).load(StringFormatUtils.formatImageUrl(item.image))
                    .into(findViewById<ImageView>(R.id.ivItemSecKillGoodsPic))

            findViewById<TextView>(R.id.tvItemSecKillGoodsName).text = item.fullName
            findViewById<TextView>(R.id.tvItemSecKillGoodsSpec).text = if (item.productSpecification.isNullOrEmpty()) "规格：标准规格" else "规格：${item.productSpecification}"
            findViewById<ParfoisDecimalTextView>(R.id.dtvItemSecKillGoodsPrice).setDecimalValue(item.activityPrice)

            // The rate is scaled by 100 and truncated. For example, 0.456 becomes 45.
            findViewById<ProgressBar>(R.id.pbItemSecKillGoodsRate).progress = (item.salesRate * 100).toInt()
            findViewById<TextView>(R.id.tvItemSecKillGoodsRate).text = "已抢${(item.salesRate * 100).toInt()}%"

            // 重置各种样式
            findViewById<ConstraintLayout>(R.id.clRelative).alpha = 1f
            // Rows are recycled, so a row may still carry sold-out styling from an earlier item.
            // The normal colour, the hidden banner and the label are restored here before the
            // stock check.
            findViewById<ParfoisDecimalTextView>(R.id.dtvItemSecKillGoodsPrice).setTextColor(ContextCompat.getColor(mContext, R.color.textColor_F33C6A))
            findViewById<TextView>(R.id.tvItemSecKillGoodsStockEmpty).visibility = View.GONE
            // Status 0 gives the upcoming label and any other status gives the buy-now label. The
            // sold-out branch below can still replace it.
            findViewById<TextView>(R.id.tvItemSecKillGoodsState).text = if (secKillBean.status == 0) {
                "即将开始"
            } else {
                "立即抢购"
            }
            // A row counts as sold out only when the remaining stock cannot cover the minimum
            // purchase quantity. For example, a minimum of 5 with 3 left is sold out, while 5 with
            // 5 left is not.
            if (item.quantityMin > item.residueSeckillStock) {
                // 已抢完
                findViewById<ConstraintLayout>(R.id.clRelative).alpha = 0.5f
                findViewById<ParfoisDecimalTextView>(R.id.dtvItemSecKillGoodsPrice).setTextColor(ContextCompat.getColor(mContext, R.color.textColor_666666))
                findViewById<TextView>(R.id.tvItemSecKillGoodsStockEmpty).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvItemSecKillGoodsState).text = "已售完"
            }
        }
    }
}
