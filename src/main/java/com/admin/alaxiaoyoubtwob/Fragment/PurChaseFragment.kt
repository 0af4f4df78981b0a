/*
 * Hosts one or two PurchaseOrderFragment pages in a ViewPager under a tab strip, with a title bar
 * whose right-hand text toggles an edit mode. initView builds a type 0 page. It adds a type 1 page
 * only when the stored Login/isErp value is "1", and otherwise hides the tab strip. A tap on the
 * right-hand text flips IsDele, swaps the label and calls setOnEdit on each page that exists.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_purchase
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.TabLayoutUtils
import com.admin.alaxiaoyoubtwob.R
import java.util.ArrayList

class PurChaseFragment :BaseFragment(), View.OnClickListener{
    var list_fragment: ArrayList<Fragment> = ArrayList()
    var fragment1:PurchaseOrderFragment? =null
    var fragment2:PurchaseOrderFragment? =null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view=LayoutInflater.from(mContext).inflate(R.layout.fragment_purchase,null)

        initView(view)
        return view
    }
    var adapter_pur:Adapter_purchase? =null
    fun initView(view:View){
        val rl_back = view.findViewById(R.id.rl_back) as RelativeLayout
        rl_back.visibility=View.GONE

        val tv_title = view.findViewById(R.id.tv_title) as TextView
        tv_title.text="我的进货单"

        val tv_right = view.findViewById(R.id.tv_right) as TextView
        tv_right.visibility=View.VISIBLE

        tv_right.text="编辑"
        // The flag starts false each time the view is built, matching the label just set.
        IsDele=false

        tv_right.setOnClickListener(this)
        var bundle2=Bundle()
        bundle2.putInt("type",0)

        fragment1= PurchaseOrderFragment()
        fragment1!!.arguments=bundle2
        // Cleared first because initView runs again whenever the view is recreated, and the list
        // would otherwise keep pages from the earlier view.
        list_fragment.clear()
        list_fragment.add(fragment1!!)

        // Only the exact string "1" adds the second page; any other stored value leaves a single
        // page.
        if (SaveUtils.getMess(context,"Login","isErp").equals("1")) {
            var bundle1=Bundle()
            bundle1.putInt("type",1)

            fragment2= PurchaseOrderFragment()
            fragment2!!.arguments=bundle1
            list_fragment.add(fragment2!!)
        }else{
            val tb_pur = view.findViewById(R.id.tb_pur) as TabLayout
            tb_pur.visibility=View.GONE

        }
        adapter_pur=Adapter_purchase(activity!!.supportFragmentManager,list_fragment)

        val viewPager = view.findViewById(R.id.viewPager) as ViewPager
        viewPager.adapter=adapter_pur

        val tb_pur = view.findViewById(R.id.tb_pur) as TabLayout
        // The tabs are built from the adapter's pages. With only one page, the strip was already
        // hidden above.
        tb_pur.setupWithViewPager(viewPager)

        tb_pur.tabMode = TabLayout.MODE_FIXED
        TabLayoutUtils.setIndicator(tb_pur,45,45)
    }

    /**
     * MainActivity hides and shows this tab, while its pages live in the activity's fragment
     * manager: the change is handed on to them, and a page shown again leaves edit mode.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the tab again resets only the flag and the label; the pages are not sent
        // setOnEdit here.
        if (!hidden) {
            IsDele = false
            (view!!.findViewById(R.id.tv_right) as TextView).text = "编辑"
        }
        // Pages whose view is still null have not been created yet, so they are skipped rather
        // than told about a change.
        list_fragment.filter { it.view != null }.forEach { it.onHiddenChanged(hidden) }
    }

    /**
     * True while the right-hand text shows the second label, and false while it shows the first.
     */
    var IsDele=false
    override fun onClick(v: View?) {

        if (v?.id==R.id.tv_right){
            // Each tap flips the flag and the label together, so the two stay in step.
            if (IsDele){
                IsDele=false
                val tv_right = view!!.findViewById(R.id.tv_right) as TextView
                tv_right.text="编辑"
            }else{
                IsDele=true
                val tv_right = view!!.findViewById(R.id.tv_right) as TextView
                tv_right.text="完成"
            }

            // Both directions make the same call with no argument. fragment2 stays null unless the
            // second page was created, so ?. skips it.
            fragment1?.setOnEdit()
            fragment2?.setOnEdit()
        }
    }
}
