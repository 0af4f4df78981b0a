package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_vip_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.VIPBean;

/**
 * Item-click handler for the VIP product list. It opens the detail screen chosen by the clicked
 * product's attribute.
 */
class VIPProductListActivity$1 implements Adapter_product_vip_list.OnItemClickListener {
    final VIPProductListActivity this$0;

    VIPProductListActivity$1(VIPProductListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("productId", ((VIPBean.ProductsBean)this.this$0.map.get(position)).getId());
        // Only "vipProduct" opens VIPProductDetailActivity. Setting the class after the extra is
        // fine, since setClass leaves extras as they are.
        if(((VIPBean.ProductsBean)this.this$0.map.get(position)).getProductAttribute().equals("vipProduct")) {
            intent.setClass(this.this$0, VIPProductDetailActivity.class);
        } else {
            intent.setClass(this.this$0, ProductDetailActivity.class);
        }

        this.this$0.startActivity(intent);
    }
}
