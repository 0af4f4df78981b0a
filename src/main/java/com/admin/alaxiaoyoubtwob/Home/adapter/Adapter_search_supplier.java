/*
 * Shows each supplier product as one image in a ListView, with the image loaded by Glide. Tapping
 * an image opens ProductDetailActivity and passes that product's id under the extra key
 * "productId".
 */
package com.admin.alaxiaoyoubtwob.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.entiBean.SearchResultSupplierBean;
import com.admin.alaxiaoyoubtwob.R;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class Adapter_search_supplier extends BaseAdapter {
    private List<SearchResultSupplierBean.SearchSupplierProductBean.SupplierProduct> datas;
    private Context context;

    public Adapter_search_supplier(Context context, List<SearchResultSupplierBean.SearchSupplierProductBean.SupplierProduct> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new view is inflated only when the list has none to recycle. The holder is stored in
        // the view's tag so later calls can skip findViewById.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_transfer_img, null);
            holder.iv_pic = convertView.findViewById(R.id.iv_pic);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Glide is tied to the application context, so loads are not bound to the lifecycle of the
        // screen that owns this adapter.
        Glide.with(context.getApplicationContext()).load(datas.get(position).getImage())
                .into(holder.iv_pic);

        // A new listener is set on every bind and captures the current position. This way a
        // recycled view opens the product now shown in it, not the one it showed before.
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.putExtra("productId",datas.get(position).getId());
                intent.setClass(context, ProductDetailActivity.class);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_pic;
    }
}
