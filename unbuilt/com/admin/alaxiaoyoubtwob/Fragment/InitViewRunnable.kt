/*
 * Sets up the home scroll view's listener and a back-to-top button. It converts 180 dp to pixels
 * and reads the window y of the new-products block, then hands both to a ScrollListener.
 * getLocationInWindow only gives real coordinates after layout, so this must run once the view has
 * been laid out.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.WidgetView.MyScrollView

class InitViewRunnable(private val fragment: HomeFragment,private val view:View):Runnable{
    override fun run() {
        //180dp换算成像素
        val height = MyUtils.dip2px(fragment.mContext, 180F)

        //记录位置的集合
        val location=intArrayOf(0,0)
       val  llNewProducts =view.findViewById(R.id.llHomeNewProduct) as LinearLayout
        llNewProducts?.getLocationInWindow(location)
        // location[1] is the y in window coordinates. It is read once, so later layout shifts do
        // not update the listener's value.
        val locationY = location[1]//找到newProductsView本身的y值

        val scroll_view = view.findViewById(R.id.scroll_view) as MyScrollView
        scroll_view.setOnScrollListener(ScrollListener(height,locationY))

        val ivHomeToTop = view.findViewById(R.id.ivHomeToTop) as ImageView

        ivHomeToTop.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val scroll_view = view.findViewById(R.id.scroll_view) as MyScrollView
                // smoothScrollTo animates back to the top instead of jumping there.
                scroll_view.smoothScrollTo(0,0)
            }

        })
    }
}
