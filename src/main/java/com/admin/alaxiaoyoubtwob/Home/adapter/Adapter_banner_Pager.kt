/*
 * Builds each banner page on demand as a center-cropped ImageView that loads the ad's mobilePath,
 * showing a gray placeholder until the image arrives, and returns that view as the page key. A tap
 * parses the ad's mobileUrl and starts the matching screen with the id it holds. activity and list
 * must be non-null once a page is built.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SpecialSaleListActivity
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity
import com.admin.alaxiaoyoubtwob.Home.entiBean.Adverbean
import com.admin.alaxiaoyoubtwob.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 首页广告: one page per ad showing its mobilePath. Tapping an ad opens what its mobileUrl names,
 * the id after the key and one separator: a special sale (timeBuyId), a product (productId) or a
 * supplier's shop (supplierId), as the special-sale ads do.
 */
class Adapter_banner_Pager(var activity: FragmentActivity?, var list: MutableList<Adverbean.AdverItemBean>?) : PagerAdapter() {

    override fun getCount(): Int {
        return list?.size ?: 0
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Identity works because instantiateItem returns the view itself as the key; destroyItem
        // casts the key back to View for the same reason.
        return view == o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(activity!!).load(list!![position].mobilePath)
                .apply(RequestOptions().placeholder(R.drawable.loading_gray)).into(imageView)
        imageView.setOnClickListener {
            // A null url becomes empty and matches no key, so the tap does nothing; keys are tried
            // in order, so a url holding both timeBuyId and productId opens the special sale.
            val mobileUrl = list!![position].mobileUrl ?: ""
            val intent = if (mobileUrl.contains("timeBuyId")) {
                // The offset is the key's length plus one separator: in "timeBuyId=42&a=1" it
                // lands on "42&a=1" and takeWhile keeps 42. supplierId is one letter longer, hence
                // 11 below. At least one digit must follow the separator, or toInt throws.
                Intent(activity, SpecialSaleListActivity::class.java)
                        .putExtra("timeBuyId", mobileUrl.substring(mobileUrl.indexOf("timeBuyId") + 10).takeWhile { it.isDigit() }.toInt())
            } else if (mobileUrl.contains("productId")) {
                Intent(activity, ProductDetailActivity::class.java)
                        .putExtra("productId", mobileUrl.substring(mobileUrl.indexOf("productId") + 10).takeWhile { it.isDigit() }.toInt())
            } else if (mobileUrl.contains("supplierId")) {
                Intent(activity, SupplierSaleListActivity::class.java)
                        .putExtra("supplierId", mobileUrl.substring(mobileUrl.indexOf("supplierId") + 11).takeWhile { it.isDigit() }.toInt())
            } else null
            intent?.let { activity?.startActivity(it) }
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
