/*
 * Opens a detail screen for the tapped product in the brand list, choosing the VIP or the regular
 * detail activity from that product's attribute.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_brand_list;

class ProductBrandListActivityItemClickListener implements Adapter_product_brand_list.OnItemClickListener {
    final ProductBrandListActivity activity;

    ProductBrandListActivityItemClickListener(ProductBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("productId", activity.
                items.get(position).getId());
        // Only the exact, case-sensitive value "vipProduct" opens the VIP screen; any other value
        // opens ProductDetailActivity. The attribute must be non-null because equals is called on
        // it.
        if (activity.items.get(position).getProductAttribute().equals("vipProduct")) {
            intent.setClass(activity, VIPProductDetailActivity.class);
        } else {
            intent.setClass(activity, ProductDetailActivity.class);

        }
        activity.startActivity(intent);
    }
}
