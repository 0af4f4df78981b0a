package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_vip_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPBean;

/**
 * Opens the detail screen for a tapped ERP product. The position indexes activity.map directly, so
 * the adapter and the map must stay in the same order.
 */
class ERPProductListActivity$1 implements Adapter_product_vip_list.OnItemClickListener {

    final ERPProductListActivity activity;

    ERPProductListActivity$1(ERPProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("productId", ((VIPBean.ProductsBean) activity.map.get(position)).getId());
        // The flag is passed as the string "1", not a boolean.
        intent.putExtra("erptag", "1");//erp
        intent.setClass(activity, ProductDetailActivity.class);
        activity.startActivity(intent);
    }
}
