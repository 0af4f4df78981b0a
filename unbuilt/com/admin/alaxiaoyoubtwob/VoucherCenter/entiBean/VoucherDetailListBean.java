/*
 * Holds one list of ProductBean.ProductBeans. The setter stores it by reference and the getter
 * returns the same list, which is null until set.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean;

import com.admin.alaxiaoyoubtwob.Home.entiBean.ProductBean;

import java.io.Serializable;
import java.util.List;

public class VoucherDetailListBean implements Serializable{

    /**
     * ProductBeans : []
     */
    private List<ProductBean.ProductBeans> ProductBeans;

    public List<ProductBean.ProductBeans> getProductBeans() {
        return ProductBeans;
    }

    public void setProductBeans(List<ProductBean.ProductBeans> ProductBeans) {
        this.ProductBeans = ProductBeans;
    }

}
