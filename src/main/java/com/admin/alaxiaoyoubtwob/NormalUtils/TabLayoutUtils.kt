/*
 * Narrows each tab of a TabLayout by reaching its internal tab strip through reflection and giving
 * every tab view equal width plus left and right margins given in dip. Only the strip's current
 * children are changed, so tabs must be added before the call.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils

import android.content.res.Resources
import android.support.design.widget.TabLayout
import android.util.TypedValue
import android.widget.LinearLayout

import java.lang.reflect.Field

object TabLayoutUtils {
    fun setIndicator(tabs: TabLayout, leftDip: Int, rightDip: Int) {
        var tabStrip: Field? = null
        try {
            // Reads TabLayout's private tab strip field by reflection ("slidingTabIndicator" in the
            // support library 28, "mTabStrip" before). If the field is absent, tabStrip stays null
            // and the !! below throws.
            tabStrip = tabs.javaClass.getDeclaredField("slidingTabIndicator")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        tabStrip!!.setAccessible(true)
        var ll_tab: LinearLayout? = null
        try {
            // The strip is a LinearLayout holding one view per tab; if reading it fails, ll_tab
            // stays null and the !! in the loop throws.
            ll_tab = tabStrip.get(tabs) as LinearLayout
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // Converts dip to pixels with the system display metrics, e.g. 10 dip at density 3.0 gives
        // 30 px; toInt drops any fraction.
        val left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, leftDip.toFloat(),
                Resources.getSystem().displayMetrics
        ).toInt()
        val right = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, rightDip.toFloat(),
                Resources.getSystem().displayMetrics
        ).toInt()

        for (i in 0 until ll_tab!!.childCount) {
            val child = ll_tab.getChildAt(i)
            child.setPadding(0, 0, 0, 0)
            // Width 0 with weight 1 splits the strip evenly among the tabs; the margins then inset
            // each tab, and padding is cleared so only the margins set the gaps.
            val params = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f
            )
            params.leftMargin = left
            params.rightMargin = right
            child.layoutParams = params
            child.invalidate()
        }
    }
}
