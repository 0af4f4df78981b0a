package com.admin.alaxiaoyoubtwob.Home.entiBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cart line as the order to be placed shows it. TM marks a line at a sale's price; prodType
 * is the product's attribute (snflation, vipProduct, ERPProduct).
 */
public class ItemsBean implements Serializable {
    private int cartItemId;
    private int productId;
    private String name;
    private String specifications;
    private String thumbnail;
    private String prodType;
    @SerializedName("TM")
    private boolean isTM;
    private double price;
    private int quantity;

    public int getCartItemId() {
        return cartItemId;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getProdType() {
        return prodType;
    }

    public boolean isTM() {
        return isTM;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
