package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_product_category_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.CategoryBean;

/**
 * Opens the detail page for the tapped product. The position must index activity.map, the same
 * list the adapter shows, or get() throws.
 */
class ProductCategoryListActivity$1 implements Adapter_product_category_list.OnItemClickListener {
  final ProductCategoryListActivity activity;
  
  ProductCategoryListActivity$1(ProductCategoryListActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(View view, int position) {
    Intent it = new Intent();
    it.putExtra("productId", ((CategoryBean.ProductsBean) this.activity.map.get(position)).getId());
    // The match is exact and case-sensitive. Only "vipProduct" opens the VIP page, and any other
    // value opens the normal page. The attribute must be non-null.
    if(((CategoryBean.ProductsBean) this.activity.map.get(position)).getProductAttribute().equals("vipProduct")){
      it.setClass(this.activity, VIPProductDetailActivity.class);
    }else{
      it.setClass(this.activity, ProductDetailActivity.class);
    }

    this.activity.startActivity(it);
  }
}
