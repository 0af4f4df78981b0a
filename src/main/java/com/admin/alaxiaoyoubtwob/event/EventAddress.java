/*
 * Message object carrying one address list item in a public field.
 */
package com.admin.alaxiaoyoubtwob.event;

import com.admin.alaxiaoyoubtwob.Mine.entiBean.AdressListBean;

public class EventAddress {
    public AdressListBean.AdressItemBean data;

    public EventAddress(AdressListBean.AdressItemBean data) {
        this.data = data;
    }
}
