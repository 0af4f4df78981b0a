/*
 * Loads one article or one message by id and fills the same three text views with it. onCreate
 * uses the "type" extra to choose the endpoint, the parameter name and the bean class. load shows
 * the progress dialog, sends the request, and dispatches on the runtime type of the result to
 * show. show then writes the title, the source line and the body.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.admin.alaxiaoyoubtwob.BaseutActivity.BaseActivity
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis
import com.admin.alaxiaoyoubtwob.Mine.entiBean.ArtBean
import com.admin.alaxiaoyoubtwob.Mine.entiBean.MessDetailBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

/**
 * 消息/公告详情: the notice (extra "type" = "art", an article of 系统公告) or the message with the id
 * in the extra "messageId". An article's content is HTML.
 */
class MessageDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        findViewById<View>(R.id.back_iv).setOnClickListener { finish() }
        // A missing id becomes "", so the map value is non-null; the request is still sent with
        // it.
        val id = intent.getStringExtra("messageId") ?: ""
        if (intent.getStringExtra("type") == "art") {
            findViewById<TextView>(R.id.tv_title).setText(R.string.article_detail_title)
            // The article endpoint takes the id as "id", while the message endpoint below takes it
            // as "msgId".
            load("api/v1/article", hashMapOf("id" to id), ArtBean::class.java)
        } else {
            findViewById<TextView>(R.id.tv_title).setText(R.string.message_detail_title)
            load("api/v1/message", hashMapOf("msgId" to id), MessDetailBean::class.java)
        }
    }

    private fun load(path: String, map: HashMap<String, String>, bean: Class<*>) {
        // The dialog is shown before the request and dismissed in both outcomes, so it never stays
        // open after a reply.
        mProgressDialog.show()
        MyOkhtpUtil.getIstance().sendGet(this, mToken, map, Urlutis.DOMAIN_URL + path, bean, object : CallBack<Any> {
            override fun onSuccess(data: Any?, json: String?) {
                mProgressDialog.dismiss()
                // Which branch runs depends on the class passed to load; a result of any other
                // class leaves the views unchanged.
                if (data is ArtBean) {
                    // Html.fromHtml turns the markup into styled text. Absent content becomes an
                    // empty string first, so fromHtml never gets null.
                    show(data.article?.title, data.article?.author, Html.fromHtml(data.article?.content ?: ""))
                } else if (data is MessDetailBean) {
                    // For a message, the second line is its order number, and the body is
                    // fullMessage as plain text.
                    show(data.messages?.message, data.messages?.orderSn, data.messages?.fullMessage)
                }
            }

            override fun onFailed(code: String?, error: String?) {
                mProgressDialog.dismiss()
                MyUtils.ShowToast(mContext, error)
            }

            override fun syntony() {
            }
        })
    }

    private fun show(title: String?, from: String?, content: CharSequence?) {
        findViewById<TextView>(R.id.tv_detail_title).text = title
        findViewById<TextView>(R.id.tv_detail_from).text = from
        findViewById<TextView>(R.id.tv_detail_content).text = content
    }
}
