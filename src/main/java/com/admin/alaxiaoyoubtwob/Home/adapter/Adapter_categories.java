/*
 * Fills the sort tab's level-1 list from datas, one item_categories row per entry, reusing
 * convertView when given. The row whose entry has is_choose true gets a white background and red
 * text, all others the page background and black. Whoever flips is_choose must refresh the adapter
 * to see the change.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.CategoriesBean;
import com.admin.alaxiaoyoubtwob.R;

import java.util.List;

/**
 * The level-1 categories of the sort tab; the chosen one (is_choose) is highlighted.
 */
public class Adapter_categories extends BaseAdapter {
    private Context context;
    private List<CategoriesBean.CategoriesBeans> datas;

    public Adapter_categories(Context context, List<CategoriesBean.CategoriesBeans> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_categories, parent, false);
        }
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        tv_name.setText(datas.get(position).getName());
        // Both colors are set on every call, chosen or not, because a recycled row would otherwise
        // keep the highlight of the entry it last showed.
        boolean chosen = datas.get(position).isIs_choose();
        tv_name.setBackgroundResource(chosen ? R.color.white : R.color.search_page_bg);
        tv_name.setTextColor(ContextCompat.getColor(context, chosen ? R.color.tx_red : R.color.tx_black));
        return convertView;
    }
}
