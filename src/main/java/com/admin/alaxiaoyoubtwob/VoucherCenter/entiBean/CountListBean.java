/*
 * Holds one list of CountBean in a field named discountItems, while its accessors expose it as the
 * bean property countBeanList, so the field name and the property name differ.
 */
package com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean;

import java.io.Serializable;
import java.util.List;

public class CountListBean implements Serializable{
    private List<CountBean> discountItems;

    public List<CountBean> getCountBeanList() {
        return discountItems;
    }

    public void setCountBeanList(List<CountBean> discountItems) {
        this.discountItems = discountItems;
    }
}
