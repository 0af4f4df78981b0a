/*
 * Shows one tab of a paged message list, loading 20 messages per page into a list view and opening
 * a product or order screen when a row is tapped. The "position" argument chooses the tab.
 * onCreateView builds the view, marks it prepared and replays the stored visibility hint, so the
 * first load runs only once the view exists and the tab is visible. Visibility, pull-to-refresh
 * and load-more all go through getMessList, which reads the shared Isfresh flag and pageNumber to
 * decide whether to replace or append results. Tapping a row also posts a read request that marks
 * the item as read on success.
 */
package com.admin.alaxiaoyoubtwob.Mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.admin.alaxiaoyoubtwob.Fragment.BaseFragment
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.activity.OrderDetailActivity
import com.admin.alaxiaoyoubtwob.Mine.adapter.Adapter_messlist
import com.admin.alaxiaoyoubtwob.Mine.entiBean.ArtBean
import com.admin.alaxiaoyoubtwob.Mine.entiBean.MessageBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils
import com.admin.alaxiaoyoubtwob.R
import kotlinx.android.synthetic.main.fragment_message.view.*

class MessageFragment:BaseFragment() {
    var adapter_mess: Adapter_messlist? = null
    var list_mess = ArrayList<MessageBean.MessItemBean>()
    var isPrepared = false
    var IsVisableT = false
    // When true, the next successful load clears list_mess before adding, and load-more sets it to
    // false so new pages append.
    var Isfresh = true
    // One-based page sent to the server; load-more increments it and a failed load-more decrements
    // it again.
    var pageNumber = 1
    // Tab index; in every load path 0 maps to type "2", 1 to "0" and 2 to "1", while any other
    // value, or null, loads nothing.
    var position: Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_message, null)
        initView(view)
        isPrepared = true
        // A hint that arrived before the view existed was only stored, so replaying it here starts
        // the first load for a tab that is already visible.
        setUserVisibleHint(IsVisableT)
        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        IsVisableT = isVisibleToUser
        // Requiring isPrepared keeps an early hint from loading before initView has created the
        // adapter.
        if (isVisibleToUser == true && isPrepared == true) {
            Isfresh = true
            pageNumber = 1
            when (position) {
                0 -> {
                    getMessList("2")
                }
                1 -> {
                    getMessList("0")
                }
                2 -> {
                    getMessList("1")
                }
            }
        }
    }

    fun initView(view: View) {
        position = arguments?.getInt("position")

        adapter_mess = Adapter_messlist(mContext, list_mess)
        view.lv_mess.adapter = adapter_mess
        view.lv_mess.setOnItemClickListener { parent, view, i, l ->
            readMess(list_mess[i])
            // readMess runs without waiting for its result, so navigation starts at once; any type
            // other than "product" is treated as an order, and typeId is passed as its "sn".
            val type = list_mess[i].type
            if (type.equals("product")) {
                val intent = Intent(mContext, VIPProductDetailActivity::class.java)
                intent.putExtra("productId", list_mess[i].typeId?.toInt())
                startActivity(intent)
            } else {
                val intent = Intent(mContext, OrderDetailActivity::class.java)
                intent.putExtra("sn", list_mess[i].typeId)
                startActivity(intent)
            }
        }

        view.refreshLayout.setOnRefreshListener {
            Isfresh = true
            pageNumber = 1
            when (position) {
                0 -> {
                    getMessList("2")
                }
                1 -> {
                    getMessList("0")
                }
                2 -> {
                    getMessList("1")
                }
            }
            // The request is asynchronous, so finishRefresh stops the pull indicator before data
            // arrives; mprogressDialog shows progress instead.
            it.finishRefresh()
        }
        view.refreshLayout.setOnLoadMoreListener {
            pageNumber++
            Isfresh = false
            when (position) {
                0 -> {
                    getMessList("2")
                }
                1 -> {
                    getMessList("0")
                }
                2 -> {
                    getMessList("1")
                }
            }
            it.finishLoadMore()
        }
        // Load-more fires only on an explicit pull-up, not automatically when the list end is
        // reached.
        view.refreshLayout.setEnableAutoLoadMore(false)
    }

    private fun getMessList(type: String) {
        mprogressDialog?.show()
        val url = Urlutis.DOMAIN_URL + Urlutis.MESSAGE_LIST_URL
        val map = HashMap<String, String>()
        map.put("type", type)
        map.put("pageNumber", pageNumber.toString())
        map.put("pageSize", "20")
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendGet(mContext, token, map, url, MessageBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, json: String?) {
                val messageBean = data as MessageBean
                // For example, with Isfresh true, page 1 replaces the current rows; after
                // load-more on page 2, the next 20 rows are appended.
                if (Isfresh) {
                    list_mess.clear()
                }
                list_mess.addAll(messageBean.messages!!)
                adapter_mess?.notifyDataSetChanged()
                mprogressDialog?.dismiss()
            }

            override fun onFailed(code: String?, error: String?) {
                // This rolls back the increment so the next load-more asks for the same page
                // again; a failed refresh leaves pageNumber at 1.
                if (!Isfresh) pageNumber--
                mprogressDialog?.dismiss()
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {

            }

        })
    }

    //阅读消息
    private fun readMess(msgBean: MessageBean.MessItemBean) {
        mprogressDialog?.show()
        val url = Urlutis.DOMAIN_URL + Urlutis.MESSAGE_READ_URL
        val map = HashMap<String, String>()
        map.put("msgId", msgBean.id.toString())
        val token = SaveUtils.getMess(mContext, "Login", "token")
        MyOkhtpUtil.getIstance().sendPost(mContext, token, map, url, ArtBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, json: String?) {
                mprogressDialog?.dismiss()
                // The change is made in place on the object list_mess holds, so notifying the
                // adapter redraws the row as read without a reload.
                msgBean.status = "readed"
                adapter_mess?.notifyDataSetChanged()
            }

            override fun onFailed(code: String?, error: String?) {
                mprogressDialog?.dismiss()
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {

            }
        })
    }
}
