/*
 * Splits a category list into pages of at most ten items and serves each page to a ViewPager as a
 * grid. init builds list_page once from the constructor list, so later changes to that list are
 * not seen, and getCount returns page. Each page inflates a grid bound to Adapter_home_type with
 * that page's slice. Tapping a cell starts ProductCategoryListActivity with the cell's id as
 * "categoryId".
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.content.Intent
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ProductCategoryListActivity
import com.admin.alaxiaoyoubtwob.Home.entiBean.GoodsTypeBean
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.WidgetView.MyGrideview

/**
 * @Description:商品分类viewpager
 */

class Adapter_viewpager(internal var context: Context?, var list:ArrayList<GoodsTypeBean.categItemBean>?) :PagerAdapter(){

    var list_page = ArrayList<ArrayList<GoodsTypeBean.categItemBean>>()

    /**
     * Ceiling of size/10, worked out in init. For example, 23 items give 2 + 1 = 3 pages, and an
     * empty list gives 0.
     */
    var page:Int = 0

    init {
        //计算一共有几页
        page = list!!.size/10
        val remainder = list!!.size%10
        if (remainder != 0){
            page += 1
        }

        //给每一页分配10个数据
        if (list!!.size > 0 ){
            // j counts the pages already filled. The pre-increment inside the subList end both
            // sets the upper bound and advances j. For 23 items the slices are [0,10), [10,20),
            // and the last page takes [20,23).
            var j = 0
            for (i in 0 .. page-1){
                val list_item = ArrayList<GoodsTypeBean.categItemBean>()
                if (page == 1){
                    list_item.addAll(list!!) //如果只有一页，就直接全部添加进去
                }else{
                    if (j+1 == page){ //最后一页取剩余的全部数据
                        list_item.addAll(list!!.subList(j*10,list!!.size))
                    }else{ //其他页各取10个
                        list_item.addAll(list!!.subList(j*10,++j*10))
                    }
                }

                list_page.add(list_item)
            }
        }
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so the key is matched against
        // the view.
        return view == o
    }

    override fun getCount(): Int {
        return page
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from(context).inflate(R.layout.vp_home_type,null)

        val adapter_home_type = Adapter_home_type(context,list_page.get(position))

        view.findViewById<MyGrideview>(R.id.gv_type).adapter = adapter_home_type

        view.findViewById<MyGrideview>(R.id.gv_type).onItemClickListener = object :AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, index: Int, rowId: Long) {
                val intent = Intent(context,ProductCategoryListActivity::class.java)
                // position, captured from instantiateItem, picks the page, and index picks the
                // cell within it. The id is asserted non-null.
                intent.putExtra("categoryId",list_page[position][index].id!!.toLong())
                context?.startActivity(intent)
            }
        }

        // The view is added before it is returned, and destroyItem later removes that same object
        // from the container.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }


}
