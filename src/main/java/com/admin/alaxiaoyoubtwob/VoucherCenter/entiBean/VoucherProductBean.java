/*
 * Carries a products list of ProductBean.ProductBeans. The setter stores the list by reference and
 * the getter returns that same list, so changes made through either are shared.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean;

import com.admin.alaxiaoyoubtwob.Home.entiBean.ProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 优惠券关联的产品
 */
public class VoucherProductBean implements Serializable {

    private List<ProductBean.ProductBeans> products;

    public List<ProductBean.ProductBeans> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean.ProductBeans> products) {
        this.products = products;
    }


}
