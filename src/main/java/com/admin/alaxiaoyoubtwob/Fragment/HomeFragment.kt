package com.admin.alaxiaoyoubtwob.Fragment

import android.arch.lifecycle.Lifecycle
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity
import com.admin.alaxiaoyoubtwob.Home.activity.SearchActivity
import com.admin.alaxiaoyoubtwob.Home.activity.SpecialSaleActivity
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ERPProductListActivity
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ProductBrandListActivity
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SpecialSaleListActivity
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.VIPProductListActivity
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_banner_Pager
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_home_newgoods
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_home_newhot
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_home_seckill
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_home_vip
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_temai
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_viewpager
import com.admin.alaxiaoyoubtwob.Home.entiBean.Adverbean
import com.admin.alaxiaoyoubtwob.Home.entiBean.ArticleBean
import com.admin.alaxiaoyoubtwob.Home.entiBean.Brandsbean
import com.admin.alaxiaoyoubtwob.Home.entiBean.Explosionbean
import com.admin.alaxiaoyoubtwob.Home.entiBean.FisrtSeckillBean
import com.admin.alaxiaoyoubtwob.Home.entiBean.GoodsTypeBean
import com.admin.alaxiaoyoubtwob.Home.entiBean.NewFirstbean
import com.admin.alaxiaoyoubtwob.Home.entiBean.SeckillProduct
import com.admin.alaxiaoyoubtwob.Home.entiBean.SpecialAdbean
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Interfacelist.OnitemClick
import com.admin.alaxiaoyoubtwob.Login.entiBean.LoginBean
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageCenterActivity
import com.admin.alaxiaoyoubtwob.Mine.entiBean.OrderNumBean
import com.admin.alaxiaoyoubtwob.Mine.entiBean.VoucherCountBean
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.SpaceItemDecoration
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.MyVoucherActivity
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.VoucherCenterActivity
import com.admin.alaxiaoyoubtwob.ui.seckill.activity.SecKillActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*
import org.jetbrains.anko.startActivity

/**
 * 首页
 */
class HomeFragment : BaseFragment(), View.OnClickListener {

    var areaId: String? = ""
    var list = ArrayList<GoodsTypeBean.categItemBean>()
    var list_temai = ArrayList<SpecialAdbean.SpecialAdItemBean>()//限时特卖数据
    var list_hot = ArrayList<Explosionbean.ExplosionItemBean>()//新热爆款数据
    var list_seckill = ArrayList<SeckillProduct>()//秒杀闪购数据
    var pageNumber = 1//新品抢先数据页码
    var adapter_temai: Adapter_temai? = null//限时特卖适配器
    var adapter_home_vip: Adapter_home_vip? = null//VIP适配器
    var adapter_home_newhot: Adapter_home_newhot? = null//新热爆款适配器
    var adapter_home_seckill: Adapter_home_seckill? = null//秒杀闪购适配器
    var list_newfirst = ArrayList<NewFirstbean.NewFirstItemBean>()//新品抢先数据
    var list_brands = ArrayList<Brandsbean.BrandItemBean>()//品牌数据
    var adapter_newgoods: Adapter_home_newgoods? = null//新品抢先适配器
    var Isfresh=true//是否是刷新
    var areaname: String? = ""//配置的所在城市
    var activityId: String? = ""//秒杀活动id
    var msType = 0//当前是否是秒杀时间段  0 1秒杀时间段
    var ms_starttime=0L//下一个时间段的开始时间


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        areaId = SaveUtils.getMess(mContext, "Login", "areaId")
        areaname = SaveUtils.getMess(mContext, "Login", "areaName")
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_home, null)
        initView(view)
        getAdvertise()//获取首页广告位的接口
        getGoodsType()//获取首页商品分区的接口
        getArticle()//获取文章信息
        getSpecialSale()//获取特卖商品
        getSeckill()//获取限时购（秒杀闪购）商品列表
        getExpolsion()//获取新热爆款商品列表
        getBrand()//获取品牌列表
        getNewFirst()//获取新品抢先
        getUnreadNum()//获取未读消息数
        getVoucherCount()//更新优惠券小红点的显示和隐藏
        return view
    }

    override fun onResume() {
        super.onResume()
        getUnreadNum()//获取未读消息数
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            getUnreadNum()
        }
    }

    fun initView(view: View) {
        if (SaveUtils.getMess(mContext, "Login", "isErp") == "1"){
            view.iv_erp_entrance?.visibility = View.VISIBLE
        }else{
            view.iv_erp_entrance?.visibility = View.GONE
        }
        //处理首页布局，使每个部分布局版式固定
        view.post(Runnable {
            val width = view.iv_vip_entrance.width
            val param1: ViewGroup.LayoutParams? = view.iv_vip_entrance.layoutParams
            param1?.height = width * 2 / 5
            view.iv_vip_entrance.layoutParams = param1
            val width1 = view.iv_quan_entrance.width
            val param2: ViewGroup.LayoutParams? = view.iv_quan_entrance.layoutParams
            param2?.height = width1 * 2 / 5
            view.iv_quan_entrance.layoutParams = param2
            val height1 = view.iv_quan.height
            val param3: ViewGroup.LayoutParams? = view.iv_quan.layoutParams
            param3?.width = height1 * 88 / 35
            view.iv_quan.layoutParams = param3
            val width2 = view.iv_erp_entrance.width
            val param4: ViewGroup.LayoutParams? = view.iv_erp_entrance.layoutParams
            param4?.height = width2 * 2 / 5
            view.iv_erp_entrance.layoutParams = param4
            val width3 = view.iv_brand1.width
            val param5: ViewGroup.LayoutParams? = view.iv_brand1.layoutParams
            param5?.height = width3 * 2 / 3
            view.iv_brand1.layoutParams = param5
            view.iv_brand13.layoutParams = param5
            view.iv_brand9.layoutParams = param5
            view.iv_brand5.layoutParams = param5
            view.iv_brand2.layoutParams = param5
            val width4 = view.iv_brand3.width
            val param6: ViewGroup.LayoutParams? = view.iv_brand3.layoutParams
            param6?.height = width4 * 26 / 35
            view.iv_brand3.layoutParams = param6
        })
        view.iv_vip_entrance.setOnClickListener(this)//VIP入口
        view.iv_quan_entrance.setOnClickListener(this)//优惠券中心
        view.iv_quan.setOnClickListener(this)//我的优惠券
        view.iv_erp_entrance.setOnClickListener(this)//ERP商品入口
        view.tv_vip_more.setOnClickListener(this)//VIP商品更多
        view.ll_temai.setOnClickListener(this)//特卖商品更多
        view.ll_search.setOnClickListener(this)//搜索
        view.rl_message.setOnClickListener(this)//消息
        view.tv_seckill_more.setOnClickListener(this)//秒杀闪购频道入口
        view.tv_area.text = areaname//设置配置的地址
        view.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                Isfresh=true
                pageNumber=1
                getAdvertise()//获取首页广告位的接口
                getGoodsType()//获取首页商品分区的接口
                getArticle()//获取文章信息
                getSpecialSale()//获取特卖商品
                getSeckill()//获取限时购（秒杀闪购）商品列表
                getExpolsion()//获取新热爆款商品列表
                getBrand()//获取品牌列表
                getNewFirst()//获取新品抢先
                getUnreadNum()//获取未读消息数
                getVoucherCount()//更新优惠券小红点的显示和隐藏
                refreshlayout.finishRefresh()//结束下拉刷新
            }
        })
        view.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                Isfresh=false
                pageNumber++
                getNewFirst()//获取新品抢先
                refreshlayout.finishLoadMore()//结束下拉加载更多
            }
        })

        view.refreshLayout.setEnableAutoLoadMore(false)

        //初始化vip商品列表
        val linearLayoutManager = LinearLayoutManager(mContext)
        view.recycle_vip.layoutManager = linearLayoutManager
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        view.recycle_vip.addItemDecoration(SpaceItemDecoration(2, 0))
        adapter_home_vip = Adapter_home_vip(mContext)
        view.recycle_vip.adapter = adapter_home_vip
        view.recycle_vip.setOnScrollListener(FaScrollListener(linearLayoutManager, view))
        adapter_home_vip?.setOnitemClick(ItemClickListener())

        //初始化新热爆款商品列表
        adapter_home_newhot = Adapter_home_newhot(mContext, list_hot)
        val linearLayoutManager_hot = LinearLayoutManager(mContext)
        view.recycle_hot.layoutManager = linearLayoutManager_hot
        linearLayoutManager_hot.orientation = LinearLayoutManager.HORIZONTAL
        view.recycle_hot.addItemDecoration(SpaceItemDecoration(2, 0))
        view.recycle_hot.adapter = adapter_home_newhot
        adapter_home_newhot?.setOnitemClick(object : OnitemClick {
            override fun setOnitemClick(position: Int, type: String) {
                LogUtil.i("position-==->$position")

                val productAttribute = list_hot[position].productAttribute
                if (productAttribute == "snflation") {
                    val intent = Intent(context, ProductDetailActivity::class.java)
                    intent.putExtra("productId", list_hot[position].id)
                    context!!.startActivity(intent)
                } else if (productAttribute == "vipProduct") {
                    val intent = Intent(context, VIPProductDetailActivity::class.java)
                    intent.putExtra("productId", list_hot[position].id)
                    context!!.startActivity(intent)
                }
            }
        })

        //初始化秒杀闪购商品列表
        adapter_home_seckill = Adapter_home_seckill(mContext, list_seckill)
        val linearLayoutManager_seckill = LinearLayoutManager(mContext)
        view.recycle_seckill.layoutManager = linearLayoutManager_seckill
        linearLayoutManager_seckill.orientation = LinearLayoutManager.HORIZONTAL
        view.recycle_seckill.addItemDecoration(SpaceItemDecoration(2, 0))
        view.recycle_seckill.adapter = adapter_home_seckill
        adapter_home_seckill?.setOnitemClick(object : OnitemClick {
            override fun setOnitemClick(position: Int, type: String) {
                val intent = Intent(context, ProductDetailActivity::class.java)
                val seckillProduct = list_seckill[position]
                intent.putExtra("productId", seckillProduct.id)
                if (msType == 1) {
                    intent.putExtra("mstag", "mstag")
                } else {
                    intent.putExtra("ms_time", ms_starttime)
                }
                intent.putExtra("activityId", activityId)
                context?.startActivity(intent)
            }
        })

        //限时特卖商品列表
        adapter_temai = Adapter_temai(mContext, list_temai)
        view.gv_temai.adapter = adapter_temai
        view.gv_temai.isFocusable = false
        view.gv_temai.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val mobileUrl = list_temai[position].mobileUrl
                if (mobileUrl!!.contains("timeBuyId")) {
                    val startIndex = mobileUrl.indexOf("timeBuyId") + 10
                    val substring = mobileUrl.substring(startIndex).takeWhile { it.isDigit() }
                    val intent = Intent(mContext, SpecialSaleListActivity::class.java)
                    intent.putExtra("timeBuyId", Integer.parseInt(substring))
                    startActivity(intent)
                } else if (mobileUrl.contains("productId")) {
                    val startIndex = mobileUrl.indexOf("productId") + 10
                    val substring = mobileUrl.substring(startIndex).takeWhile { it.isDigit() }
                    val intent = Intent(mContext, ProductDetailActivity::class.java)
                    intent.putExtra("productId", Integer.parseInt(substring))
                    startActivity(intent)
                } else if (mobileUrl.contains("supplierId")) {
                    val startIndex = mobileUrl.indexOf("supplierId") + 11
                    val substring = mobileUrl.substring(startIndex).takeWhile { it.isDigit() }
                    val intent = Intent(mContext, SupplierSaleListActivity::class.java)
                    intent.putExtra("supplierId", Integer.parseInt(substring))
                    startActivity(intent)
                }
            }
        })

        //新品抢先
        adapter_newgoods = Adapter_home_newgoods(mContext, list_newfirst)
        view.gv_newgoods.adapter = adapter_newgoods
        view.gv_newgoods.isFocusable = false
        view.gv_newgoods.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (list_newfirst[position].productAttribute == "snflation") {
                    val intent = Intent(activity, ProductDetailActivity::class.java)
                    intent.putExtra("productId", Integer.parseInt(list_newfirst[position].id!!))
                    startActivity(intent)
                } else if (list_newfirst[position].productAttribute == "vipProduct") {
                    val intent = Intent(activity, VIPProductDetailActivity::class.java)
                    intent.putExtra("productId", Integer.parseInt(list_newfirst[position].id!!))
                    startActivity(intent)
                }
            }
        })

        view.iv_brand1.setOnClickListener(this)
        view.iv_brand2.setOnClickListener(this)
        view.iv_brand3.setOnClickListener(this)
        view.iv_brand4.setOnClickListener(this)
        view.iv_brand5.setOnClickListener(this)
        view.iv_brand6.setOnClickListener(this)
        view.iv_brand7.setOnClickListener(this)
        view.iv_brand8.setOnClickListener(this)
        view.iv_brand9.setOnClickListener(this)
        view.iv_brand10.setOnClickListener(this)
        view.iv_brand11.setOnClickListener(this)
        view.iv_brand12.setOnClickListener(this)
        view.iv_brand13.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_vip_more -> {//vip查看更多商品
                startActivity(Intent(mContext, VIPProductListActivity::class.java))
            }
            R.id.iv_vip_entrance -> {//VIP入口
                startActivity(Intent(mContext, VIPProductListActivity::class.java))
            }
            R.id.iv_quan_entrance -> {
                startActivity(Intent(mContext, VoucherCenterActivity::class.java))
            }
            R.id.iv_quan -> {
                startActivity(Intent(mContext, MyVoucherActivity::class.java))
            }
            R.id.iv_erp_entrance -> {
                startActivity(Intent(mContext, ERPProductListActivity::class.java))
            }
            R.id.ll_temai -> {//特卖商品查看更多
                startActivity(Intent(mContext, SpecialSaleActivity::class.java))
            }
            R.id.ll_search -> {//搜索商品
                val intent = Intent(mContext, SearchActivity::class.java)
                intent.putExtra("selected_search_result_type_key", 7)
                startActivity(intent)
            }
            R.id.rl_message -> {//查看消息
                startActivity(Intent(mContext, MessageCenterActivity::class.java))
            }
            R.id.tv_seckill_more -> {//秒杀闪购频道
                startActivity(Intent(mContext, SecKillActivity::class.java))
            }
            R.id.iv_brand1 -> {
                intentProductBrandListActivity(0)
            }
            R.id.iv_brand2 -> {
                intentProductBrandListActivity(1)
            }
            R.id.iv_brand3 -> {
                intentProductBrandListActivity(2)
            }
            R.id.iv_brand4 -> {
                intentProductBrandListActivity(3)
            }
            R.id.iv_brand5 -> {
                intentProductBrandListActivity(4)
            }
            R.id.iv_brand6 -> {
                intentProductBrandListActivity(5)
            }
            R.id.iv_brand7 -> {
                intentProductBrandListActivity(6)
            }
            R.id.iv_brand8 -> {
                intentProductBrandListActivity(7)
            }
            R.id.iv_brand9 -> {
                intentProductBrandListActivity(8)
            }
            R.id.iv_brand10 -> {
                intentProductBrandListActivity(9)
            }
            R.id.iv_brand11 -> {
                intentProductBrandListActivity(10)
            }
            R.id.iv_brand12 -> {
                intentProductBrandListActivity(11)
            }
            R.id.iv_brand13 -> {
                intentProductBrandListActivity(12)
            }
        }
    }


    private fun intentProductBrandListActivity(index: Int) {
        if (list_brands.size > index) {//有对应的品牌信息
            mContext?.startActivity<ProductBrandListActivity>("brandId" to list_brands[index].id)
        }
    }

    /**
     * 获取首页广告
     */
    fun getAdvertise() {
        mprogressDialog?.show()
        val url = Urlutis.DOMAIN_URL + Urlutis.HOME_ADVERTISE_URL
        val map = HashMap<String, String>()
        map["areaId"] = areaId!!
        val token = SaveUtils.getMess(mContext, "Login", "token")
        //广告位接口回调
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, Adverbean::class.java, object : CallBack<Adverbean> {
            override fun onSuccess(data: Adverbean?, message: String?) {
                val listbean = data?.ads?.toMutableList()
                if (listbean?.size == 1) {//banner图为一张图片
                    listbean.add(listbean.get(0))
                }
                activity?.vp_banner?.adapter = Adapter_banner_Pager(activity, listbean)
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {

            }

        })
    }

    /**
     * 获取商品分区
     */
    fun getGoodsType() {
        val url = Urlutis.DOMAIN_URL + Urlutis.HOME_GOODSTYPE_URL
        val map = HashMap<String, String>()
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, GoodsTypeBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?,message: String?) {
                try {
                    LogUtil.i("TEST", "首页商品分类列表-=-==-=->"+message)
                    data as GoodsTypeBean
                    list.clear()
                    if (data.categories != null) {
                        list.addAll(data.categories!!)

                        vp_type.adapter = Adapter_viewpager(mContext, list)//vp的数据适配器
                        //初始化图片游标的设置

                        var pagerCount=(list.size)/10
                        if(list.size%10!=0){
                            pagerCount+=1
                        }
                        val layoutParamspointer= LinearLayout.LayoutParams(16, 16)
                        layoutParamspointer.setMargins(10,0,0,0)
                        //小圆点的初始化

                        //小圆点
                        val pointer_views= arrayOfNulls<ImageView>(pagerCount)
                        ll_pointers.removeAllViews()
                        for (i in 0..pagerCount-1){
                            val imageView = ImageView(mContext)
                            imageView.layoutParams=layoutParamspointer
                            imageView.scaleType=ImageView.ScaleType.FIT_XY
                            if(i==0){
                                imageView.setBackgroundResource(R.drawable.viewpager_pointer_selected_red)
                            }else{
                                imageView.setBackgroundResource(R.drawable.viewpager_pointer_unselect_red)
                            }
                            pointer_views[i]=imageView
                            ll_pointers.addView(pointer_views[i])
                        }
                        vp_type.addOnPageChangeListener(PointerPageChangeListener(pointer_views))
                    }
                }catch(e:Exception){

                }
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {

            }

        })
    }

    /**
     * 获取文章信息
     */
    fun getArticle() {
        val url = Urlutis.DOMAIN_URL + Urlutis.HOME_ARTICLE_URL
        val map = HashMap<String, String>()
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, ArticleBean::class.java, ArticleCallback(this))
    }

    /**
     * 获取限时特卖
     */
    fun getSpecialSale() {
        val url = Urlutis.DOMAIN_URL + Urlutis.HOME_SPECIALSALE_URL
        val map = HashMap<String, String>()
        map["areaId"] = areaId!!
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, SpecialAdbean::class.java,object:CallBack<Any>{
            override fun onSuccess(data: Any?,message: String?) {
                                LogUtil.i("TEST","特卖广告-=-==-=->"+message)
                data as SpecialAdbean
                list_temai.clear()
                list_temai.addAll(data.ads!!)
                adapter_temai?.notifyDataSetChanged()
            }
            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }
            override fun syntony() {

            }

        })
    }
    /**
     * 获取秒杀闪购
     */
    fun getSeckill() {
        val url = Urlutis.DOMAIN_URL + Urlutis.HOME_SECKILL_URL
        val map = HashMap<String, String>()
        map["areaId"] = areaId!!
        val token = SaveUtils.getMess(mContext, "Login", "token")
        //秒杀闪购接口回调
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, FisrtSeckillBean::class.java, SeckillCallback(this))
    }
    /**
     * 获取新热爆款
     */
    fun getExpolsion() {
        val url = Urlutis.DOMAIN_URL + Urlutis.HOME_EXPLOSION_URL
        val map = HashMap<String, String>()
        map["areaId"] = areaId!!
        map["count"] = "10"
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, Explosionbean::class.java, object :CallBack<Any>{
            override fun onSuccess(data: Any?,message: String?) {
                                LogUtil.i("TEST","热销爆款-=-==-=->"+message)
                data as Explosionbean
                list_hot.clear()
                list_hot.addAll(data.products!!)
                adapter_home_newhot?.notifyDataSetChanged()
            }



            override fun onFailed(code: String?, error: String?) {

                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {

            }

        })
    }


    /**
     * 新品抢先
     *
     */
    fun getNewFirst() {
        val url = Urlutis.DOMAIN_URL + Urlutis.HOME_NEWFIRST_URL
        val map = HashMap<String, String>()
        map["areaId"] = areaId!!
        map["pageNumber"] = pageNumber.toString()
        map["pageSize"] = "20"
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, NewFirstbean::class.java, object:CallBack<Any>{
            override fun onSuccess(data: Any?,message: String?) {
                                LogUtil.i("TEST","新品抢先-=-==-=->"+message)
                data as NewFirstbean
                if(Isfresh){
                    list_newfirst.clear()
                }
                list_newfirst.addAll(data.products!!)
                adapter_newgoods?.notifyDataSetChanged()

                mprogressDialog?.dismiss()
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {

            }

        })
    }

    /**
     * 品牌列表
     */
    fun getBrand() {
        val url = Urlutis.DOMAIN_URL + Urlutis.HOME_BRANDS_URL
        val map = HashMap<String, String>()
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, Brandsbean::class.java, object :CallBack<Any>{
            override fun onSuccess(data: Any?,message: String?) {
                LogUtil.i("TEST","品牌列表-=-==-=->"+message)
                data as Brandsbean
                list_brands.clear()
                list_brands.addAll(data.brands!!)
                if(list_brands.size<13){//品牌数据小于13个是不展示的，只展示默认图片
                    MyUtils.ShowToast(mContext,"当前品牌数量设置有误")
                    return
                }
                Glide.with(mContext!!)
                        .load(list_brands[0].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand1!!)
                Glide.with(mContext!!)
                        .load(list_brands[1].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand2!!)
                Glide.with(mContext!!)
                        .load(list_brands[2].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand3!!)
                Glide.with(mContext!!)
                        .load(list_brands[3].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand4!!)
                Glide.with(mContext!!)
                        .load(list_brands[4].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand5!!)
                Glide.with(mContext!!)
                        .load(list_brands[5].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand6!!)
                Glide.with(mContext!!)
                        .load(list_brands[6].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand7!!)
                Glide.with(mContext!!)
                        .load(list_brands[7].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand8!!)
                Glide.with(mContext!!)
                        .load(list_brands[8].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand9!!)
                Glide.with(mContext!!)
                        .load(list_brands[9].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand10!!)
                Glide.with(mContext!!)
                        .load(list_brands[10].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand11!!)
                Glide.with(mContext!!)
                        .load(list_brands[11].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand12!!)
                Glide.with(mContext!!)
                        .load(list_brands[12].mobileLogo)
                        .apply(RequestOptions().placeholder(R.drawable.loading_gray))
                        .into(view?.iv_brand13!!)
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {

            }

        })
    }

    // 首页右上角消息中心未读消息数和token的刷新
    fun getUnreadNum() {
        val url = Urlutis.DOMAIN_URL + Urlutis.ORDER_NUM_URL
        val map = HashMap<String, String>()
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, OrderNumBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?,message: String?) {
                data as OrderNumBean
                mprogressDialog?.dismiss()
                if (data.unreadMap?.unreadCount == "0") {
                    tv_unread.visibility = View.GONE
                } else {
                    tv_unread.visibility = View.VISIBLE
                    tv_unread.text = if (data.unreadMap?.unreadCount!!.length >= 3) {
                        "99+"
                    } else {
                        data.unreadMap?.unreadCount
                    }
                }
                if ("1" == data.memberInfo?.status) {
                    rereshToken()
                }
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
                mprogressDialog?.dismiss()
            }

            override fun syntony() {

            }
        })
    }

    fun rereshToken(){
        val url = Urlutis.DOMAIN_URL + Urlutis.REFRESHTOKEN_URL
        val token = SaveUtils.getMess(mContext, "Login", "token")
        val map = HashMap<String, String>()
        MyOkhtpUtil.getIstance().sendPost(mContext, token, map, url, LoginBean::class.java,object:CallBack<Any>{
            override fun onSuccess(data: Any?,message: String?) {
                data as LoginBean
                SaveUtils.SaveLoginMess(mContext!!, data)
                tv_area.text = data.areaName
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext,error)
            }

            override fun syntony() {

            }

        })
    }
    fun getVoucherCount() {
        val url = Urlutis.DOMAIN_URL + Urlutis.VOUCHER_COUNT_URL
        val map = HashMap<String, String>()
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, VoucherCountBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?,message: String?) {
                data as VoucherCountBean
                if (data.unused != 0) {
                    view?.tv_un_readdis?.visibility = View.VISIBLE
                } else {
                    view?.tv_un_readdis?.visibility = View.GONE
                }
            }

            override fun onFailed(code: String?, error: String?) {
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {

            }

        })
    }
}
