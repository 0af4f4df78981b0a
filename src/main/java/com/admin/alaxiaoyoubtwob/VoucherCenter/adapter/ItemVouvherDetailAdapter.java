/*
 * Shows one row per product for a ListView-style widget, with the product image loaded by Glide
 * and the product name. The list passed in is kept as is, so getCount and getView read its current
 * contents. Rows come from item_voucher_detail_img and are recycled through a ViewHolder stored in
 * the row tag.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.entiBean.ProductBean;
import com.admin.alaxiaoyoubtwob.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ItemVouvherDetailAdapter extends BaseAdapter {
    private Context mContext;
    List<ProductBean.ProductBeans> voucherDetailBeans;
    private LayoutInflater layoutInflater;


    public ItemVouvherDetailAdapter(Context mContext, List<ProductBean.ProductBeans> voucherDetailBeans) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(this.mContext);
        this.voucherDetailBeans = voucherDetailBeans;
    }


    @Override
    public int getCount() {
        return voucherDetailBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return voucherDetailBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Shared by all getView calls and overwritten on each one, so it only refers to the row being
     * bound at that moment.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no recycled row, the layout is inflated and its views are looked up once, then kept
        // in the row tag for reuse.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_voucher_detail_img, null);
            viewHolder.iv_pic = convertView.findViewById(R.id.iv_pic);
            viewHolder.shopNameTv = convertView.findViewById(R.id.shop_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Image and name are set on every call, new or recycled, so a reused row never keeps the
        // previous product.
        Glide.with(mContext)
                .load(voucherDetailBeans.get(position).getImage())
                .into(viewHolder.iv_pic);
        viewHolder.shopNameTv.setText(voucherDetailBeans.get(position).getName());

        return convertView;
    }

    class ViewHolder {
        ImageView iv_pic;
        TextView shopNameTv;
    }
}
