/* Stands in for the kotlin-android-extensions accessors of layout fragment_home (views of the fragment's view). */
package kotlinx.android.synthetic.main.fragment_home.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Each property is declared non-null, unlike the kotlin-android-extensions accessors, whose
 * platform type lets a view that is missing under the receiver come back to the caller as null.
 */
val View.iv_erp_entrance: ImageView get() = findViewById(R.id.iv_erp_entrance)
val View.iv_vip_entrance: ImageView get() = findViewById(R.id.iv_vip_entrance)
val View.iv_quan_entrance: ImageView get() = findViewById(R.id.iv_quan_entrance)
val View.iv_quan: ImageView get() = findViewById(R.id.iv_quan)
val View.iv_brand1: ImageView get() = findViewById(R.id.iv_brand1)
val View.iv_brand2: ImageView get() = findViewById(R.id.iv_brand2)
val View.iv_brand3: ImageView get() = findViewById(R.id.iv_brand3)
val View.iv_brand4: ImageView get() = findViewById(R.id.iv_brand4)
val View.iv_brand5: ImageView get() = findViewById(R.id.iv_brand5)
val View.iv_brand6: ImageView get() = findViewById(R.id.iv_brand6)
val View.iv_brand7: ImageView get() = findViewById(R.id.iv_brand7)
val View.iv_brand8: ImageView get() = findViewById(R.id.iv_brand8)
val View.iv_brand9: ImageView get() = findViewById(R.id.iv_brand9)
val View.iv_brand10: ImageView get() = findViewById(R.id.iv_brand10)
val View.iv_brand11: ImageView get() = findViewById(R.id.iv_brand11)
val View.iv_brand12: ImageView get() = findViewById(R.id.iv_brand12)
val View.iv_brand13: ImageView get() = findViewById(R.id.iv_brand13)
val View.tv_vip_more: TextView get() = findViewById(R.id.tv_vip_more)
val View.tv_seckill_more: TextView get() = findViewById(R.id.tv_seckill_more)
val View.ll_temai: LinearLayout get() = findViewById(R.id.ll_temai)
val View.ll_search: LinearLayout get() = findViewById(R.id.ll_search)
val View.rl_message: RelativeLayout get() = findViewById(R.id.rl_message)
val View.tv_area: TextView get() = findViewById(R.id.tv_area)
val View.tv_un_readdis: View get() = findViewById(R.id.tv_un_readdis)
val View.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
val View.recycle_vip: RecyclerView get() = findViewById(R.id.recycle_vip)
val View.recycle_hot: RecyclerView get() = findViewById(R.id.recycle_hot)
val View.recycle_seckill: RecyclerView get() = findViewById(R.id.recycle_seckill)
val View.gv_temai: MyGrideview get() = findViewById(R.id.gv_temai)
val View.gv_newgoods: MyGrideview get() = findViewById(R.id.gv_newgoods)
