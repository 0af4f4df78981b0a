/*
 * Restyles the home top bar as the scroll view moves and shows or hides the back-to-top icon. Each
 * callback compares the offset i with two thresholds given at construction. Beyond scrolly, the
 * bar turns white with gray icons and dark text. Otherwise it uses the bg_top_search background
 * with white icons and text. Every view is looked up in rootView on each call, so the whole style
 * is set again on every scroll event.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.WidgetView.MyScrollView

/**
 * @param newProductY: 超过后显示返回顶部图标的滚动位置
 * @param scrolly: 超过后顶部栏切换为白底样式的滚动位置
 */
class HomeScrollListener(private val rootView: View, private val fragment: HomeFragment,private val scrolly: Int,private val newProductY: Int) : MyScrollView.OnScrollListener{
    override fun onScroll(i: Int) {
        // The test is strict; with scrolly 300, an offset of 300 keeps the white icons and 301
        // switches to gray.
        if (i > scrolly) {
            rootView.findViewById<ImageView>(R.id.iv_quan).setImageResource(R.drawable.icon_home_voucher_gray)
            rootView.findViewById<ImageView>(R.id.iv_search).setBackgroundResource(R.drawable.icon_search_gray)
            rootView.findViewById<LinearLayout>(R.id.ll_top).setBackgroundColor(fragment.resources.getColor(R.color.bg_white))
            rootView.findViewById<ImageView>(R.id.iv_mess).setBackgroundResource(R.drawable.icon_message_gray)
            rootView.findViewById<TextView>(R.id.tv_area).setTextColor(fragment.resources.getColor(R.color.tx_black))
            // The hint text uses a fixed ARGB color: black at alpha 0x77.
            rootView.findViewById<TextView>(R.id.tv_tishi).setTextColor(Color.parseColor("#77000000"))
        }else {
            rootView.findViewById<ImageView>(R.id.iv_quan).setImageResource(R.drawable.icon_home_voucher_white)
            rootView.findViewById<ImageView>(R.id.iv_search).setBackgroundResource(R.drawable.icon_search_white)
            rootView.findViewById<LinearLayout>(R.id.ll_top).setBackgroundResource(R.drawable.bg_top_search)
            rootView.findViewById<ImageView>(R.id.iv_mess).setBackgroundResource(R.drawable.icon_message_white)
            rootView.findViewById<TextView>(R.id.tv_area).setTextColor(fragment.resources.getColor(R.color.bg_white))
            rootView.findViewById<TextView>(R.id.tv_tishi).setTextColor(fragment.resources.getColor(R.color.bg_white))
        }
        //返回顶部图标显示
        rootView.findViewById<ImageView>(R.id.ivHomeToTop).visibility = if (i>newProductY) View.VISIBLE else View.GONE
    }
}
