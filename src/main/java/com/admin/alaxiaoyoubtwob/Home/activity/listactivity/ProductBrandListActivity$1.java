package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_brand_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.BrandBean;

/**
 * Sends a tapped brand-list product to the VIP detail screen or the regular one, depending on its
 * productAttribute.
 */
class ProductBrandListActivity$1 implements Adapter_product_brand_list.OnItemClickListener {

    final ProductBrandListActivity activity;

    ProductBrandListActivity$1(ProductBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The position indexes activity.map directly, so the map must match the adapter's order.
        intent.putExtra("productId", ((BrandBean.ProductsBean) activity.map.get(position)).getId());
        // Only the exact, case-sensitive value "vipProduct" selects the VIP screen; any other
        // value opens the regular detail screen.
        if (((BrandBean.ProductsBean) activity.map.get(position)).getProductAttribute().equals("vipProduct")) {
            intent.setClass(activity, VIPProductDetailActivity.class);
        } else {
            intent.setClass(activity, ProductDetailActivity.class);
        }
        activity.startActivity(intent);
    }
}
