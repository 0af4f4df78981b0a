/*
 * Message object pairing a discount item bean with a flag; the primitive flag is boxed into a
 * Boolean field.
 */
package com.admin.alaxiaoyoubtwob.event;

import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.discountItemsBean;

public class EventVounter {
    public discountItemsBean bean;
    public Boolean isTM;

    public EventVounter(discountItemsBean bean, boolean isTM) {
        this.bean = bean;
        this.isTM = isTM;
    }
}
