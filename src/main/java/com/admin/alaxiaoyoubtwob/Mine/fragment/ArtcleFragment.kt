/*
 * Shows a tappable list of articles that loads lazily. The list is fetched only after the view
 * exists and the fragment becomes visible, and only when its "position" argument is 3. Both
 * onCreateView and setUserVisibleHint run that check through the shared IsVisableT and isPrepared
 * flags, so the load happens on whichever of the two events comes last. Pull-to-refresh re-runs
 * the same GET with the saved login token, and each success replaces the list contents. Tapping a
 * row opens the detail screen with the article id and the type "art".
 */
package com.admin.alaxiaoyoubtwob.Mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import com.admin.alaxiaoyoubtwob.Fragment.BaseFragment
import com.admin.alaxiaoyoubtwob.Home.entiBean.ArticleBean
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageDetailActivity
import com.admin.alaxiaoyoubtwob.Mine.adapter.Adapter_artclelist
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ArtcleFragment :BaseFragment(){
    private var IsVisableT: Boolean = false
    private var isPrepared: Boolean = false
    var pageNumber:Int = 1
    var adapter_art:Adapter_artclelist?=null
    var list_art = ArrayList<ArticleBean.articleItemBean>()
    var position:Int? = 0
    override fun onCreateView( inflater:LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_message,null)

        initView(view)
        isPrepared=true
        // Re-applying the stored hint lets a visibility change that arrived before the view was
        // built trigger the load now.
        userVisibleHint=IsVisableT
        return view
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        IsVisableT=isVisibleToUser
        if (isVisibleToUser && isPrepared) {
            // Other positions leave the list empty. If there are no arguments, position is null,
            // and the load is skipped as well.
            if (position==3) {
                getArticle()
            }
        }
    }
    fun initView(view:View){
        position = arguments?.getInt("position")
        adapter_art = Adapter_artclelist(mContext,list_art)
        view.findViewById<ListView>(R.id.lv_mess).adapter=adapter_art
        view.findViewById<ListView>(R.id.lv_mess).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, index: Int, id: Long) {
                var intent = Intent(mContext, MessageDetailActivity::class.java)
                // The row index reads list_art directly because the adapter is backed by that same
                // list.
                intent.putExtra("messageId", list_art.get(index).id)
                intent.putExtra("type","art")
                startActivity(intent)
            }
        }

        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getArticle()
                // This closes the refresh indicator as soon as the request is sent, not when its
                // response arrives.
                refreshLayout.finishRefresh()
            }
        })
        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)
    }
    private fun getArticle() {
        mprogressDialog?.show()
        var url = Urlutis.DOMAIN_URL + Urlutis.HOME_ARTICLE_URL
        var parms = HashMap<String, String>()
        var token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, parms, url, ArticleBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, json: String?) {
                var bean = data as ArticleBean
                // Clearing first makes each response replace the list rather than append to it. If
                // articles is null, the !! throws here before the progress dialog is dismissed.
                list_art.clear()
                list_art.addAll(bean.articles!!)
                adapter_art?.notifyDataSetChanged()
                mprogressDialog?.dismiss()

            }

            override fun syntony() {

            }

            override fun onFailed(code: String?, error: String?) {
                mprogressDialog?.dismiss()
                MyUtils.ShowToast(mContext, error)

            }

        })
    }
}
