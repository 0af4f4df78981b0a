/*
 * Binds article items to ListView rows, reusing the message-list row layout. Rows come back
 * through convertView, so each call sets every visibility again instead of trusting the state left
 * by an earlier item.
 */
package com.admin.alaxiaoyoubtwob.Mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.Home.entiBean.ArticleBean
import com.admin.alaxiaoyoubtwob.NormalUtils.MyUtils
import com.admin.alaxiaoyoubtwob.R

class Adapter_artclelist : BaseAdapter {
    var mcontext: Context? = null
    var list: List<ArticleBean.articleItemBean>? = null
    constructor(context: Context?, list: List<ArticleBean.articleItemBean>?) {
        this.mcontext = context
        this.list = list
    }

    override fun getCount(): Int {
        // A null list throws here instead of counting as zero rows.
        return list?.size ?: throw NullPointerException()
    }

    override fun getItem(position: Int): Any? {
        return list?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        var row = convertView
        if (row == null) {
            // A new row is inflated without a parent only when the ListView has no recycled row to
            // offer.
            row = LayoutInflater.from(mcontext).inflate(R.layout.adapter_messlist, null)
        }

        // Articles have no read state, so the layout's status marker is always hidden.
        row!!.findViewById<TextView>(R.id.tv_states).visibility = View.GONE
        // createDate is parsed with toLong, so a null value throws NullPointerException and a
        // non-numeric one throws NumberFormatException; the number is then formatted by
        // MyUtils.getFormalDate.
        row.findViewById<TextView>(R.id.tv_time).text = MyUtils.getFormalDate(list?.get(position)?.createDate?.toLong() ?: throw NullPointerException())
        row.findViewById<TextView>(R.id.tv_name).text = list?.get(position)?.title
        val content=list?.get(position)?.content
        // Content containing markup stays hidden
        if (!TextUtils.isEmpty(content)) {
            if((content ?: throw NullPointerException()).contains("<")) {
                row.findViewById<TextView>(R.id.tv_content).visibility = View.INVISIBLE
            }else{
                row.findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
            }
        }else{
            // Null or empty content is hidden as well; INVISIBLE keeps the row's height.
            row.findViewById<TextView>(R.id.tv_content).visibility = View.INVISIBLE
        }
        // The text is set even when hidden. Each "&nbsp;" becomes a plain space, for example
        // "a&nbsp;b" shows as "a b".
        row.findViewById<TextView>(R.id.tv_content).text = list?.get(position)?.content?.replace("&nbsp;"," ")
        return row
    }
}
