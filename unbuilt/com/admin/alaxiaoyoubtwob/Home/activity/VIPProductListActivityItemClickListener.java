/*
 * Opens a detail screen for the tapped product in the VIP list. The product's attribute still
 * decides between VIP and regular detail screens.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_vip_list;

class VIPProductListActivityItemClickListener implements Adapter_product_vip_list.OnItemClickListener {
    final VIPProductListActivity activity;

    VIPProductListActivityItemClickListener(VIPProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("productId",
                activity.items.get(position).getId());
        // Even in this list, an item whose attribute is anything but "vipProduct" goes to
        // ProductDetailActivity; the attribute must not be null.
        if (activity.items.get(position).getProductAttribute().equals("vipProduct")) {
            intent.setClass(activity, VIPProductDetailActivity.class);
        } else {
            intent.setClass(activity, ProductDetailActivity.class);
        }
        activity.startActivity(intent);
    }
}
