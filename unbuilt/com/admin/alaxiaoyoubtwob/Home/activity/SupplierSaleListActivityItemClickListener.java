/*
 * Opens a detail screen for the tapped product in the supplier sale list, choosing the VIP or the
 * regular detail activity by the product's attribute.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_supplier_sale_list;

class SupplierSaleListActivityItemClickListener implements Adapter_supplier_sale_list.OnItemClickListener {
    final SupplierSaleListActivity activity;

    SupplierSaleListActivityItemClickListener(SupplierSaleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // Only "vipProduct" (exact match) selects the VIP screen; the attribute must be non-null.
        if (activity.items.get(position).getProductAttribute().equals("vipProduct")) {
            intent.setClass(activity, VIPProductDetailActivity.class);
        } else {
            intent.setClass(activity, ProductDetailActivity.class);
        }
        // The id is added after the class is chosen, and the order does not matter because both
        // are set before startActivity.
        intent.putExtra("productId", activity.items.
                get(position).getId());

        activity.startActivity(intent);
    }
}
