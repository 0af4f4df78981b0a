/*
 * Keeps a row of indicator images in step with a ViewPager. On each page selection, the image at
 * the selected index gets the red selected background and every other image gets the red
 * unselected one. Null slots in the array are skipped, and the selection work sits between
 * NBSEventTraceEngine enter and exit calls.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.admin.alaxiaoyoubtwob.R
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PointerPageChangeListener(private val pointers: Array<ImageView?>) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this)
        // A position outside the array leaves every image unselected.
        for (i in pointers.indices) {
            if (i == position) {
                pointers[i]?.setBackgroundResource(R.drawable.viewpager_pointer_selected_red)
            } else {
                pointers[i]?.setBackgroundResource(R.drawable.viewpager_pointer_unselect_red)
            }
        }
        NBSEventTraceEngine.onPageSelectedExit()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
