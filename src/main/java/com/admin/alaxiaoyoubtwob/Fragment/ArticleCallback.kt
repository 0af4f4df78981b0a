/*
 * Fills the home screen's scrolling notice flipper from an article list answer. On success it
 * removes the flipper's old rows, inflates one notice row per article showing its title, and makes
 * each row open the message detail screen with that article's id and the type "art". On failure
 * the error text is shown as a toast. The fragment's view is looked up again for each flipper
 * change, and those null-checked calls do nothing when the fragment has no view.
 */
package com.admin.alaxiaoyoubtwob.Fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import com.admin.alaxiaoyoubtwob.Home.entiBean.ArticleBean
import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageDetailActivity
import com.admin.alaxiaoyoubtwob.NormalUtils.LogUtil
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

class ArticleCallback(private val fragment: HomeFragment) : CallBack<Any>{
    override fun syntony() {
    }
    override fun onSuccess(data: Any?, message: String?) {
        LogUtil.i("TEST", "滚动公告列表-=-==-=->" + message)
        var bean = data as ArticleBean
        // The !! makes a null articles list throw here, before the old rows are removed.
        val count = bean.articles!!.size
        // A refresh shows the articles again, so the rows of the last answer go first.
        fragment.view?.findViewById<ViewFlipper>(R.id.flipper)?.removeAllViews()
        if (count != 0) {
            for (i in 0 until count) {
                val view = LayoutInflater.from(fragment.mContext).inflate(R.layout.notice_home, null)
                if (i.equals(i)) {//当前运行第i条
                    val tvgonggao = view.findViewById<TextView>(R.id.tv_title)
                    tvgonggao.text = bean.articles?.get(i)?.title
                }
                // The lambda captures its own i and reads bean.articles when clicked, so each row
                // opens the article at its index.
                view.setOnClickListener {
                    LogUtil.i("TEST", "i-=-=->" + i)
                    val intent = Intent(fragment.mContext, MessageDetailActivity::class.java)
                    val messageId = bean.articles?.get(i)?.id
                    intent.putExtra("messageId", messageId)
                    intent.putExtra("type", "art")
                    fragment.startActivity(intent)
                }
                fragment.view?.findViewById<ViewFlipper>(R.id.flipper)?.addView(view)
            }
        }
    }

    override fun onFailed(code: String?, error: String?) {
        MyUtils.ShowToast(fragment.mContext, error)
    }

}
