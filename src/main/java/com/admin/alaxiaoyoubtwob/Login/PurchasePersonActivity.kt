/*
 * Collects a buyer's certification form and sends it for review. onCreate wires the area picker,
 * the two photo slots with their pick and delete buttons, and the submit dialog. It then shows the
 * progress dialog and asks the server for the current state through AssitStatesCallback, which
 * also receives the answer to submit. getAuthInfo loads the form sent before through
 * AuthInfoCallback. Each slot keeps its file path in left_pic_path or right_pic_path; showPic sets
 * the path and submit reads it as Base64.
 */
package com.admin.alaxiaoyoubtwob.Login

import android.app.AlertDialog
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.Login.entiBean.PushaseStatesBean
import com.admin.alaxiaoyoubtwob.R
import com.admin.alaxiaoyoubtwob.WidgetView.wheel.pickArea
import com.admin.alaxiaoyoubtwob.network.HttpUrl
import com.admin.alaxiaoyoubtwob.network.OkGoUtils
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * 采购商认证: company, contact, business area, address, remark and two licence photos, sent to the
 * server for review. On opening, the server's certification state decides (AssitStatesCallback):
 * under review (0) tells so and leaves, rejected (3) fills the form with what was sent before.
 */
class PurchasePersonActivity : BaseActivity() {
    /**
     * Null while the slot is empty, and submit then sends an empty string for that licence.
     */
    var left_pic_path: String? = null
    var right_pic_path: String? = null
    /**
     * Only the county's id is kept. The text shown joins the province, city and county names, and
     * submit sends that text as areaName.
     */
    private var areaId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_person)
        findViewById<View>(R.id.tv_area).setOnClickListener {
            pickArea { province, city, county ->
                areaId = county.id
                findViewById<TextView>(R.id.tv_area).text = province.name + city.name + county.name
            }
        }
        findViewById<View>(R.id.ll_passphone).setOnClickListener { showPicDialog(true) }
        findViewById<View>(R.id.ll_foodphone).setOnClickListener { showPicDialog(false) }
        // Deleting passes a null path. That hides the photo and the delete button, shows the
        // upload prompt again and clears the stored path.
        findViewById<View>(R.id.rl_delete_left).setOnClickListener { showPic(true, null) }
        findViewById<View>(R.id.rl_delete_right).setOnClickListener { showPic(false, null) }
        findViewById<View>(R.id.btn_submit).setOnClickListener { showSubmitDialog() }
        mProgressDialog.show()
        // The empty HashMap adds no query parameters. HttpUrl.USER_AUTH is used as a whole URL
        // with no DOMAIN_URL in front, and the submit request uses it the same way.
        MyOkhtpUtil.getIstance().sendGet(this, mToken, HashMap(), HttpUrl.USER_AUTH, PushaseStatesBean::class.java, AssitStatesCallback(this))
    }

    /** 载入上次提交的认证信息 */
    fun getAuthInfo() {
        OkGoUtils.getUserAuthInfo(this, AuthInfoCallback(this))
    }

    private fun showPicDialog(left: Boolean) {
        val view = View.inflate(this, R.layout.dialog_pic_choose, null)
        val dialog = AlertDialog.Builder(this).setView(view).show()
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(PhonePicDismissListener(dialog))
        val pick = View.OnClickListener {
            dialog.dismiss()
            showPic(left, pickedPhoto(left))
        }
        view.findViewById<View>(R.id.tv_album).setOnClickListener(pick)
        view.findViewById<View>(R.id.tv_camera).setOnClickListener(pick)
    }

    /**
     * There is no gallery or camera here: the photo picked is the app's own icon, saved as a file
     * as the gallery would hand one over.
     */
    private fun pickedPhoto(left: Boolean): String {
        val file = File(cacheDir, if (left) "pic_left.png" else "pic_right.png")
        // The raw drawable bytes are copied unchanged into a cache file named for the slot, so
        // picking again for the same slot overwrites the earlier file.
        resources.openRawResource(R.drawable.ic_launcher).use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    /** Shows the photo of one slot, or its upload prompt again when path is null. */
    private fun showPic(left: Boolean, path: String?) {
        val ids = if (left) intArrayOf(R.id.ll_passphone, R.id.iv_passphone, R.id.rl_delete_left)
        else intArrayOf(R.id.ll_foodphone, R.id.iv_foodphone, R.id.rl_delete_right)
        findViewById<View>(ids[0]).visibility = if (path == null) View.VISIBLE else View.GONE
        findViewById<View>(ids[1]).visibility = if (path == null) View.GONE else View.VISIBLE
        findViewById<View>(ids[2]).visibility = if (path == null) View.GONE else View.VISIBLE
        // A null bitmap clears the image view, so an old photo does not stay behind the prompt.
        findViewById<ImageView>(ids[1]).setImageBitmap(if (path == null) null else ImageUtils.getBitmap(path))
        if (left) left_pic_path = path else right_pic_path = path
    }

    private fun showSubmitDialog() {
        val view = View.inflate(this, R.layout.dialog_assist_submit, null)
        val dialog = android.support.v7.app.AlertDialog.Builder(this).setView(view).show()
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(AssistDismissListener(dialog))
        // The form is sent only from this confirm button, and the dialog is dismissed before the
        // request starts.
        view.findViewById<View>(R.id.tv_sure).setOnClickListener {
            dialog.dismiss()
            submit()
        }
    }

    /** Sends the form, the photos as Base64 text; the server answers the new state, 0 (under review). */
    private fun submit() {
        // Nothing is validated before sending. Empty text, a missing area and missing photos are
        // all posted as empty strings, and none of the values is null, so sendPost skips none of
        // them.
        val map = hashMapOf(
                "companyName" to text(R.id.edit_company),
                "companyUserName" to text(R.id.edit_name),
                "areaId" to (areaId ?: ""),
                "areaName" to text(R.id.tv_area),
                "address" to text(R.id.edit_des_area),
                "businessMemo" to text(R.id.edit_beizhu),
                "businessLicense" to base64(left_pic_path),
                "distributionLicense" to base64(right_pic_path))
        mProgressDialog.show()
        MyOkhtpUtil.getIstance().sendPost(this, mToken, map, HttpUrl.USER_AUTH, PushaseStatesBean::class.java, AssitStatesCallback(this))
    }

    private fun text(id: Int) = findViewById<TextView>(id).text.toString().trim()

    /**
     * NO_WRAP produces one line with no newlines, which suits a form field. The whole file is read
     * into memory before it is encoded.
     */
    private fun base64(path: String?) = if (path == null) "" else Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
}
