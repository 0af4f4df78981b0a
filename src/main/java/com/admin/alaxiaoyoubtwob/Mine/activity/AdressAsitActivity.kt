/*
 * Lists the member's shipping addresses and sends changes to them. list_adress is the list object
 * the adapter displays. getAdressList clears and refills it, then notifies the adapter, and it
 * runs on every onResume, so a return from AddAdressActivity shows the saved address.
 * setAdressDefault and deleteAdress both go through post, which sends the address id and reloads
 * the whole list after a successful change.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urls
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.adapter.Adaptert_adessasit
import com.admin.alaxiaoyoubtwob.Mine.entiBean.AdressListBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

/**
 * 收货地址管理: the member's addresses; set the default, edit, delete (AdressTackListener), add. With
 * the extra "isFinish" = true (picking an address for an order) a row tap posts EventAddress and
 * closes the screen.
 */
class AdressAsitActivity : BaseActivity() {
    /**
     * The adapter holds this same object. In this class it is cleared and refilled, never
     * reassigned, so notifyDataSetChanged is enough to show new data.
     */
    var list_adress = ArrayList<AdressListBean.AdressItemBean>()
    var isFinish = false
    /**
     * Assigned in onCreate, which runs before onResume starts the first load, so the load
     * callbacks always find it set.
     */
    lateinit var adapter: Adaptert_adessasit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adress_asit)
        isFinish = intent.getBooleanExtra("isFinish", false)
        findViewById<TextView>(R.id.tv_title).setText(R.string.adress_title)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_add).setOnClickListener {
            // "1" opens the form in add mode, since AddAdressActivity treats any value other than
            // "2" as a new address.
            startActivity(Intent(mContext, AddAdressActivity::class.java).putExtra("states", "1"))
        }
        adapter = Adaptert_adessasit(mContext, false, list_adress)
        adapter.setOnTackListen(AdressTackListener(this))
        findViewById<ListView>(R.id.lv_adress).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate covers both the first display and every return from
        // the add or edit screen.
        getAdressList()
    }

    fun getAdressList() {
        MyOkhtpUtil.getIstance().sendGet(this, mToken, HashMap(), Urlutis.DOMAIN_URL + Urls.data_url, AdressListBean::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                list_adress.clear()
                // A null addresses field leaves the list empty instead of keeping the old rows.
                list_adress.addAll((data as AdressListBean).addresses ?: listOf())
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }

    fun setAdressDefault(position: Int) {
        // position indexes the list as currently shown, and the id is read when the call is made.
        post("api/v1/address/setDefault", list_adress[position].id)
    }

    fun deleteAdress(id: String) {
        post("api/v1/address/delete", id)
    }

    /** Sends the change for the address with this id and shows the list as it then is. */
    private fun post(path: String, id: String?) {
        MyOkhtpUtil.getIstance().sendPost(this, mToken, hashMapOf("id" to id), Urlutis.DOMAIN_URL + path, Any::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                // After a change the list is fetched again rather than edited locally, so the new
                // default or the removed row appears as the server reports it.
                getAdressList()
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }
}
