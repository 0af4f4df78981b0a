/*
 * Opens ProductDetailActivity for the tapped special-sale row and passes that row's product id.
 */
package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_special_sale_list;

class SpecialSaleListActivityItemClickListener implements Adapter_special_sale_list.OnItemClickListener {
    final SpecialSaleListActivity activity;

    SpecialSaleListActivityItemClickListener(SpecialSaleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        // The adapter position goes straight into activity.map.get, so map must hold an entry for
        // every row position, in the order the adapter shows the rows.
        intent.putExtra("productId", activity.map.get(position).getProductId());
        activity.startActivity(intent);
    }
}
