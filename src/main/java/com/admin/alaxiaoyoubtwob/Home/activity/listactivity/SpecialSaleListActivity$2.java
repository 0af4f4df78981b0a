package com.admin.alaxiaoyoubtwob.Home.activity.listactivity;

import android.content.Intent;
import android.view.View;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.adapter.Adapter_special_sale_list;
import com.admin.alaxiaoyoubtwob.Home.entiBean.TimeBuysProductsBean;

/**
 * The position indexes activity.map as MapBean entries. The product id comes from getProductId,
 * and the normal detail page always opens.
 */
class SpecialSaleListActivity$2 implements Adapter_special_sale_list.OnItemClickListener {
  final SpecialSaleListActivity activity;
  
  SpecialSaleListActivity$2(SpecialSaleListActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(View view, int position) {
    Intent intent = new Intent(this.activity, ProductDetailActivity.class);
    intent.putExtra("productId", ((TimeBuysProductsBean.MapBean) this.activity.map.get(position)).getProductId());
    this.activity.startActivity(intent);
  }
}
