/*
 * Pages a list of products three at a time in a ViewPager. The constructor splits the list into
 * list_page once. instantiateItem inflates a page and binds that page's slice to a grid through
 * Adapter_home_hot. On a cell tap it looks up the product by page and cell index and opens a
 * product or VIP detail screen. getCount returns page, so list_page and page must stay in step,
 * and the list is not re-split if it changes later.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.content.Intent
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity
import com.admin.alaxiaoyoubtwob.Home.entiBean.Explosionbean
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview

/**
 * list must be non-null, since init dereferences it with !! and would throw otherwise.
 */
class Adapter_vp_homehot(internal var context: Context?, var list: List<Explosionbean.ExplosionItemBean>?) : PagerAdapter() {
    var list_page: ArrayList<ArrayList<Explosionbean.ExplosionItemBean>> = ArrayList()
    var page: Int = 0

    init {
        // Ceiling division: 7 items give 7 / 3 = 2, and the remainder of 1 bumps page to 3.
        page = list!!.size / 3
        if (list!!.size % 3 != 0) {
            page++
        }
        // An empty list leaves page at 0 and list_page empty, so the pager shows no pages.
        if (list!!.size > 0) {//先建立好  每页数据数ArrayList
            for (i in 0..page - 1) {
                var pageItems = ArrayList<Explosionbean.ExplosionItemBean>()
                if (page == 1) {
                    pageItems.addAll(list!!)
                } else if ((i + 1) != page) {
                    pageItems.addAll(list!!.subList(i * 3, (i + 1) * 3))
                } else {
                    // The last page takes whatever remains: with 7 items, i = 2 takes subList(6,
                    // 7), a single item.
                    pageItems.addAll(list!!.subList(i * 3, list!!.size))
                }
                list_page.add(pageItems)
            }
        }

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view: View = LayoutInflater.from(context).inflate(R.layout.vp_home_hot, null)
        var adapter_home_hot = Adapter_home_hot(context, list_page.get(position))
        (view.findViewById(R.id.gv_goods) as MyGrideview).adapter = adapter_home_hot
        (view.findViewById(R.id.gv_goods) as MyGrideview).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                var intent: Intent
                LogUtil.i("TEST", "position-=-=-=>$index")
                // position is the page index captured from instantiateItem, and index is the
                // cell within that page's grid. Any other productAttribute opens nothing.
                if (list_page.get(position).get(index).productAttribute.equals("snflation")) {//爆品
                    intent = Intent(context, ProductDetailActivity::class.java)
                    intent.putExtra("productId", list_page.get(position).get(index).id)
                    context!!.startActivity(intent)
                } else if (list_page.get(position).get(index).productAttribute.equals("vipProduct")) {//VIP产品
                    intent = Intent(context, VIPProductDetailActivity::class.java)
                    intent.putExtra("productId", list_page.get(position).get(index).id)
                    context!!.startActivity(intent)
                }
            }

        })
        // The inflated view is both attached and returned as the page key, which is what the
        // identity check in isViewFromObject relies on.
        container.addView(view);
        return view;
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View);
    }

    override fun getCount(): Int = page

    override fun isViewFromObject(view: View, o: Any): Boolean = view === o
}
