package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_supplier_sale_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.SupplierProductBean;

/**
 * Item-click handler for the supplier product list. It opens the detail screen that matches the
 * clicked product's attribute.
 */
class SupplierSaleListActivity$1 implements Adapter_supplier_sale_list.OnItemClickListener {
    final SupplierSaleListActivity this$0;

    SupplierSaleListActivity$1(SupplierSaleListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // Only the exact value "vipProduct" opens VIPProductDetailActivity; any other attribute
        // opens ProductDetailActivity. The position is used directly as the key into map.
        if(((SupplierProductBean.ProductsBean)this.this$0.map.get(position)).getProductAttribute().equals("vipProduct")) {
            intent.setClass(this.this$0, VIPProductDetailActivity.class);
        } else {
            intent.setClass(this.this$0, ProductDetailActivity.class);
        }

        intent.putExtra("productId", ((SupplierProductBean.ProductsBean)this.this$0.map.get(position)).getId());
        this.this$0.startActivity(intent);
    }
}
