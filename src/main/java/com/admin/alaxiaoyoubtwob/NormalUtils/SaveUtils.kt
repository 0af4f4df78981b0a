/*
 * Stores and reads login data in the private SharedPreferences file "Login". SaveLoginMess writes
 * a LoginBean's fields together, the smaller Save methods add or overwrite single keys, getMess
 * reads any key of any file back, and ClearLoginMess wipes the file. Every write uses commit, so
 * it reaches disk before the method returns.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils

import android.content.Context

import com.admin.alaxiaoyoubtwob.Login.entiBean.LoginBean

object SaveUtils {

    fun SaveLoginMess(mcontext: Context, loginBean: LoginBean) {
        val sp = mcontext.getSharedPreferences("Login",Context.MODE_PRIVATE)
        val spEditor = sp.edit()
        spEditor.putString("token", loginBean.token)
        spEditor.putString("enabled", loginBean.enabled)
        spEditor.putString("areaId", loginBean.areaId)
        spEditor.putString("areaName", loginBean.areaName)
        spEditor.putString("userId", loginBean.userId)
        // "states" gets the fixed value "1" regardless of the bean's contents.
        spEditor.putString("states", "1")
        spEditor.putString("status", loginBean.status)
        spEditor.putString("isErp", loginBean.isErp)
        spEditor.commit()
    }

    /***
     * 获取登录的内容
     */
    fun  getMess(context: Context?,spName: String, key: String): String {
        val userInfo = context?.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // Returns "" when the key is missing; context must be non-null, since a null result hits
        // the !! and throws NullPointerException.
        return userInfo!!.getString(key, "")
    }

    fun ClearLoginMess(context: Context)  {
        val sp = context.getSharedPreferences("Login", Context.MODE_PRIVATE)
        val spEditor = sp.edit()
        // clear removes every key in "Login", including imei and sn written by SaveImei and
        // SaveSn, not only the LoginBean fields.
        spEditor.clear()
        spEditor.commit()
    }

    /**
     * Overwrites only areaId, leaving the other login keys as they are; SaveLoginAreaname does the
     * same for areaName.
     */
    fun SaveLoginId(mcontext: Context, areaId: String) {
        val sp = mcontext.getSharedPreferences("Login", Context.MODE_PRIVATE)
        val spEditor = sp.edit()
        spEditor.putString("areaId", areaId)
        spEditor.commit()
    }


    fun SaveLoginAreaname(mcontext: Context, areaName: String) {
        val sp = mcontext.getSharedPreferences("Login", Context.MODE_PRIVATE)
        val spEditor = sp.edit()
        spEditor.putString("areaName", areaName)
        spEditor.commit()
    }



    fun SaveImei(mcontext: Context, imei: String) {
        val sp = mcontext.getSharedPreferences("Login", Context.MODE_PRIVATE)
        val spEditor = sp.edit()
        spEditor.putString("imei", imei)
        spEditor.commit()
    }

    fun SaveSn(mcontext: Context, sn: String) {
        val sp = mcontext.getSharedPreferences("Login", Context.MODE_PRIVATE)
        val spEditor = sp.edit()
        spEditor.putString("sn", sn)
        spEditor.commit()
    }

}
