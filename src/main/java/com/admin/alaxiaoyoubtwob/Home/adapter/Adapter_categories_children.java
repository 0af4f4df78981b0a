/*
 * Fills the level-2 grid from datas with each child's name and icon, using the same
 * item_categories_grid cell as the brands grid and reusing convertView when given; a null list
 * shows no cells.
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.CategoriesBean;
import com.admin.alaxiaoyoubtwob.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The level-2 categories of the chosen level-1 category: icon and name.
 */
public class Adapter_categories_children extends BaseAdapter {
    private Context context;
    private List<CategoriesBean.CategoriesBeans> datas;

    public Adapter_categories_children(Context context, List<CategoriesBean.CategoriesBeans> datas) {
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
        // The position doubles as the id, so ids change when the list changes; the category's own
        // id is on the entry that getItem returns.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_categories_grid, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(datas.get(position).getName());
        // Loads through the application context, so the request outlives the hosting screen; a
        // recycled cell's old request is replaced by the new icon's.
        Glide.with(context.getApplicationContext()).load(datas.get(position).getIcon())
                .into((ImageView) convertView.findViewById(R.id.iv_pic));
        return convertView;
    }
}
