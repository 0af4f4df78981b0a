/*
 * Wraps a single DiscountListBean.DiscountBean with plain accessors and no checks, so the getter
 * returns null until the setter runs.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean;

import java.io.Serializable;

public class VoucherDetailBean implements Serializable{

    private DiscountListBean.DiscountBean discount;

    public DiscountListBean.DiscountBean getDiscount() {
        return discount;
    }

    public void setDiscount(DiscountListBean.DiscountBean discount) {
        this.discount = discount;
    }
}
