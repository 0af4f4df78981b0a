/*
 * Holds one product line of an order as read-only strings. The class is Serializable because an
 * Order holds its items in a list, and an Order can only be serialized into an extra if every item
 * can be too.
 */
package com.admin.alaxiaoyoubtwob.Mine.entiBean;

import java.io.Serializable;

/**
 * One product line of an order. Prices are numeric strings; productAttribute is snflation,
 * vipProduct, ERPProduct or empty.
 */
public class OrderItems implements Serializable {
    private String thumbnail;
    private String fullName;
    private String quantity;
    private String price;
    private String realPrice;
    private String specifications;
    private String productAttribute;

    /**
     * No setter or constructor writes these fields, so each getter returns null for any field that
     * was never filled.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    public String getFullName() {
        return fullName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getProductAttribute() {
        return productAttribute;
    }
}
