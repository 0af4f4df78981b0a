package com.admin.alaxiaoyoubtwob.Home.activity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_vip_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPBean;

class SearchResultActivity$2 implements Adapter_product_vip_list.OnItemClickListener {
    final SearchResultActivity activity;

    SearchResultActivity$2(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    /**
     * Opens the detail screen for the tapped product, using position as the key into map.
     * "vipProduct" goes to VIPProductDetailActivity; everything else goes to
     * ProductDetailActivity. erptag "1" is added only for "ERPProduct".
     */
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("productId", ((VIPBean.ProductsBean) this.activity.map.get(position)).getId());
        if (((VIPBean.ProductsBean) this.activity.map.get(position)).getProductAttribute().equals("vipProduct")) {
            intent.setClass(this.activity, VIPProductDetailActivity.class);
        } else {
            if (((VIPBean.ProductsBean) this.activity.map.get(position)).getProductAttribute().equals("ERPProduct")) {
                intent.putExtra("erptag", "1");
            }
            intent.setClass(this.activity, ProductDetailActivity.class);
        }
        this.activity.startActivity(intent);
    }
}
