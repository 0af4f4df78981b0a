/*
 * Moves the ll_fa row inside the given view in step with a RecyclerView's scrolling. Each scroll
 * event reads the last fully visible item from the layout manager and sets the row's horizontal
 * offset from it.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.R

class FaScrollListener(val layoutManager: LinearLayoutManager,private val view:View) :RecyclerView.OnScrollListener(){

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val position = layoutManager.findLastCompletelyVisibleItemPosition() //获取最后一个完全显示的ItemPosition
        LogUtil.i("position-==-=->"+position)
            // Position 1 maps to 0 and any other position to position+1. For example, 4 gives 5
            // and scrollTo(-50, 0), shifting the content 50 px right. NO_POSITION (-1) also gives
            // 0.
            var p=if (position==1){ 0}else(position +1)


            val ll_fa = view.findViewById(R.id.ll_fa) as LinearLayout

            ll_fa.scrollTo(-(p*10),0)
    }

}
