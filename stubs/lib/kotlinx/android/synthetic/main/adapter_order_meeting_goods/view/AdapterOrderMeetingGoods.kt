/* Stands in for the kotlin-android-extensions accessors of layout adapter_order_meeting_goods (views of a row). */
package kotlinx.android.synthetic.main.adapter_order_meeting_goods.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.R
import com.parfoismeng.decimaltextviewlib.widget.ParfoisDecimalTextView

val View.tvItemOrderMeetingGoodsName: TextView get() = findViewById(R.id.tvItemOrderMeetingGoodsName)
val View.ivItemOrderMeetingGoodsPic: ImageView get() = findViewById(R.id.ivItemOrderMeetingGoodsPic)
val View.tvItemOrderMeetingGoodsSpec: TextView get() = findViewById(R.id.tvItemOrderMeetingGoodsSpec)
val View.dtvItemOrderMeetingGoodsPrice: ParfoisDecimalTextView get() = findViewById(R.id.dtvItemOrderMeetingGoodsPrice)
val View.tvItemOrderMeetingGoodsNum: TextView get() = findViewById(R.id.tvItemOrderMeetingGoodsNum)
val View.clRelative: LinearLayout get() = findViewById(R.id.clRelative)
val View.tvItemOrderMeetingGoodsState: TextView get() = findViewById(R.id.tvItemOrderMeetingGoodsState)
val View.tvItemOrderMeetingGoodsStockEmpty: TextView get() = findViewById(R.id.tvItemOrderMeetingGoodsStockEmpty)
val View.tvItemOrderMeetingGoodsStockEmpty0: TextView get() = findViewById(R.id.tvItemOrderMeetingGoodsStockEmpty0)
val View.llItemOrderMeetingGoodsNumModify: LinearLayout get() = findViewById(R.id.llItemOrderMeetingGoodsNumModify)
val View.llItemOrderMeetingGoodsNumMinus: LinearLayout get() = findViewById(R.id.llItemOrderMeetingGoodsNumMinus)
