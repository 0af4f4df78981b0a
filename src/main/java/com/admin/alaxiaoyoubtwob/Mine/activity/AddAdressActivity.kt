/*
 * Shows a shipping-address form that is empty for a new address or filled from an existing one,
 * then posts it to the address save endpoint. onCreate picks the mode from the "states" extra and
 * keeps the edited item in adressbean. save reads and trims the four text fields, stops with a
 * toast if any is empty, adds the item's id (empty for a new address) and the default flag, and
 * closes the screen once the server accepts it.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.entiBean.AdressListBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

/**
 * 新增/编辑收货地址: extra "states" "2" edits the address in "adressbean"; otherwise a new address.
 */
class AddAdressActivity : BaseActivity() {
    /**
     * Set only in edit mode. When it stays null, save sends an empty id.
     */
    var adressbean: AdressListBean.AdressItemBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_adress)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_save).setOnClickListener { save() }
        if (intent.getStringExtra("states") == "2") {
            // Edit mode needs this extra, because a null value fails the cast to the non-null
            // type.
            adressbean = intent.getSerializableExtra("adressbean") as AdressListBean.AdressItemBean
            findViewById<TextView>(R.id.tv_title).setText(R.string.adress_edit)
            findViewById<EditText>(R.id.et_consignee).setText(adressbean?.consignee)
            findViewById<EditText>(R.id.et_phone).setText(adressbean?.phone)
            findViewById<EditText>(R.id.et_area).setText(adressbean?.areaName)
            findViewById<EditText>(R.id.et_address).setText(adressbean?.address)
            // The flag is compared as text, so only exactly "true" checks the box; null or any
            // other value leaves it unchecked.
            findViewById<CheckBox>(R.id.cb_default).isChecked = adressbean?.isDefault == "true"
        } else {
            findViewById<TextView>(R.id.tv_title).setText(R.string.adress_add)
        }
    }

    fun save() {
        // Only these four fields go through the empty check. id and isDefault are added
        // afterwards, so the empty id of a new address does not stop the save.
        val map = hashMapOf("consignee" to text(R.id.et_consignee), "phone" to text(R.id.et_phone),
                "areaName" to text(R.id.et_area), "address" to text(R.id.et_address))
        // text trims its value, so a field holding only spaces counts as empty here.
        if (map.values.any { it.isEmpty() }) {
            MyUtils.ShowToast(mContext, getString(R.string.adress_empty))
            return
        }
        map["id"] = adressbean?.id ?: ""
        // The boolean is sent as "true" or "false", the same text form that onCreate reads back
        // from isDefault.
        map["isDefault"] = findViewById<CheckBox>(R.id.cb_default).isChecked.toString()
        MyOkhtpUtil.getIstance().sendPost(this, mToken, map, Urlutis.DOMAIN_URL + "api/v1/address/save", Any::class.java, object : CallBack<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                MyUtils.ShowToast(mContext, getString(R.string.adress_saved))
                // Closing returns to the list screen, and AdressAsitActivity reloads its addresses
                // in onResume.
                finish()
            }

            override fun onFailed(code: String?, message: String?) {
                MyUtils.ShowToast(mContext, message)
            }

            override fun syntony() {
            }
        })
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()
}
