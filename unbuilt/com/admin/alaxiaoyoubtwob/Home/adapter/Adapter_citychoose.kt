/*
 * Lists sorted entries with one name per row and shows a letter header only on the first row of
 * each letter group. A row's section is the character code of the first character of its letters,
 * and the header test maps that code back to the first matching position by scanning the whole
 * list. Because of this, the list is expected to be grouped by letter, and every entry needs a
 * non-empty letters value.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.admin.alaxiaoyoubtwob.NormalUtils.Sortutils.SortModel
import com.admin.alaxiaoyoubtwob.R

class Adapter_citychoose(
        val mContext: Context,
        val mData: List<SortModel>
) : BaseAdapter() {

    override fun getCount(): Int {
        return mData.size
    }

    override fun getItem(position: Int): Any? {
        return mData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View? {
        var view = view
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item,
                    null
            )
        }
        val section = getSectionForPosition(position)
        // Show the letter tag only on the first item of each section
        if (position == getPositionForSection(section)) {
            view!!.findViewById<TextView>(R.id.tvTag).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvTag).text = mData[position].letters
        } else {
            view!!.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tvName).text = mData[position].name
        return view
    }

    fun getSectionForPosition(position: Int): Int {
        // For letters "B" this returns 66.
        return mData[position].letters!![0].toInt()
    }

    fun getPositionForSection(section: Int): Int {
        for (i in 0 until count) {
            val sortStr = mData[i].letters!!.toUpperCase()
            val firstChar = sortStr[0]
            if (firstChar.toInt() == section) {
                return i
            }
        }

        // When no entry starts with that code, -1 matches no position, so the row gets no header.
        return -1
    }

}
