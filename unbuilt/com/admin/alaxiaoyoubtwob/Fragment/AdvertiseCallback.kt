/*
 * Builds the home banner from the advertisement answer. It collects each ad's mobilePath, gives
 * the Banner those images, a 3000 ms delay and a Glide loader, then starts it. A click reads the
 * clicked ad's mobileUrl, and for each of productId, supplierId and timeBuyId found in it, takes
 * the digits after the key and opens the product detail, supplier sale list or special sale list
 * screen. Any exception during setup is caught and dropped, so the banner stays as it was. The
 * click handler runs later, outside that try.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.content.Intent
import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SpecialSaleListActivity
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity
import com.admin.alaxiaoyoubtwob.Home.entiBean.Adverbean
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.NormalUtils.GlideImageLoader
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R
import com.umeng.socialize.utils.Log
import com.youth.banner.Banner

class AdvertiseCallback(private val fragment: HomeFragment) : CallBack<Any>{
    override fun syntony() {
    }
    override fun onSuccess(data: Any?, message: String?) {
       try {
           LogUtil.i("TEST", "首页广告-=-==-=->" + message)
           var adverbean = data as Adverbean
           val listBanner = ArrayList<String>();
           // A null ads list or a null mobilePath throws and ends in the catch below.
           for (index in adverbean.ads!!.indices) {
               listBanner.add(adverbean.ads?.get(index)?.mobilePath!!)
           }
           // With no ads, the banner is neither configured nor started.
           if (listBanner.size > 0) {
               fragment.view!!.findViewById<Banner>(R.id.banner).setImages(listBanner)//设置图片资源
               fragment.view!!.findViewById<Banner>(R.id.banner).setDelayTime(3000)  //设置轮播时间
               fragment.view!!.findViewById<Banner>(R.id.banner).setImageLoader(GlideImageLoader())
               // i indexes ads directly, which matches because listBanner was built from the same
               // indices in order.
               fragment.view!!.findViewById<Banner>(R.id.banner).setOnBannerListener { i ->
                   var id = ""
                   val mobileUrl = adverbean.ads?.get(i)?.mobileUrl!!
                   if (mobileUrl.contains("productId")) {
                       // "productId" is 9 characters, so +10 also skips the one character after
                       // it, e.g. "a?productId=123&b=1" gives "123": the digits that follow.
                       id = mobileUrl.substring(mobileUrl.indexOf("productId") + 10).takeWhile { it.isDigit() }
                       val intent = Intent(fragment.mContext, ProductDetailActivity::class.java)
                       // If no digits follow the key, id is empty and toInt throws; this runs
                       // outside the try.
                       intent.putExtra("productId", id.toInt())
                       intent.putExtra("flag", true)
                       fragment.startActivity(intent)
                   }
                   // The checks are independent, so a URL holding several keys opens one screen
                   // for each.
                   if (mobileUrl.contains("supplierId")) {
                       // "supplierId" is 10 characters, so +11 also skips the next character; for
                       // example "supplierId=45" gives "45".
                       id = mobileUrl.substring(mobileUrl.indexOf("supplierId") + 11).takeWhile { it.isDigit() }
                       val intent = Intent(fragment.mContext, SupplierSaleListActivity::class.java)
                       intent.putExtra("supplierId", id.toInt())
                       fragment.startActivity(intent)
                   }
                   if (mobileUrl.contains("timeBuyId")) {
                       // "timeBuyId" is 9 characters, so +10 skips one more; for example
                       // "timeBuyId=7&x" gives "7".
                       id = mobileUrl.substring(mobileUrl.indexOf("timeBuyId") + 10).takeWhile { it.isDigit() }
                       val intent = Intent(fragment.activity, SpecialSaleListActivity::class.java)
                       intent.putExtra("timeBuyId", id.toInt())
                       fragment.startActivity(intent)
                   }
                   // Logs the id from the last key that matched, or an empty string if none did.
                   Log.i("TEST", "index_id-==-=>" + id)
               }
               //开始轮播
               fragment.view!!.findViewById<Banner>(R.id.banner).start();
           }
       }catch (e:Exception){

       }
    }

    override fun onFailed(code: String?, error: String?) {
        MyUtils.ShowToast(fragment.mContext, error)
    }
}
