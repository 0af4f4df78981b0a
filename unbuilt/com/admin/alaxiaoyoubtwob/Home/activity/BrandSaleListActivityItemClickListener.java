package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_special_sale_list;

class BrandSaleListActivityItemClickListener implements Adapter_special_sale_list.OnItemClickListener {
    final BrandSaleListActivity activity;

    BrandSaleListActivityItemClickListener(BrandSaleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes activity.items directly, so that list must be in the same order as the
        // rows the adapter shows.
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productId", activity.items.get(position).getProductId());
        activity.startActivity(intent);
    }
}
