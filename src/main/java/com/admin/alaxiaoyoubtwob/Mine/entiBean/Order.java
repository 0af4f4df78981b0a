package com.admin.alaxiaoyoubtwob.Mine.entiBean;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the order list (api/v1/orders). Serializable: the list hands it to the detail screen
 * as the extra "order_detail". Amounts are numeric strings; orderStatus is unconfirmed, confirmed,
 * completed or cancelled, paymentStatus unpaid or paid, shippingStatus unshipped or shipped,
 * confirmGoodsStatus notConfirmGoods or confirmGoods.
 */
public class Order implements Serializable {
    private String sn;
    private String name;
    private String supplierId;
    private String supplierName;
    private String quantity;
    private String amount;
    private String amountPayable;
    private String freight;
    private String orderStatus;
    private String paymentStatus;
    private String shippingStatus;
    private String confirmGoodsStatus;
    private String delayConfirmGoodsNumber;
    private boolean isDelayConfirmGoods;
    /** Milliseconds; null while the order waits for no receipt. */
    private String confirmGoodsEndTime;
    private List<OrderItems> items;
    /** The offline transfers sent for this order; only their number is read, so they stay plain JSON values (Serializable). */
    private List<Object> paymentLineTransfers;

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountPayable() {
        return amountPayable;
    }

    public String getFreight() {
        return freight;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public String getConfirmGoodsStatus() {
        return confirmGoodsStatus;
    }

    public String getDelayConfirmGoodsNumber() {
        return delayConfirmGoodsNumber;
    }

    public boolean getIsDelayConfirmGoods() {
        return isDelayConfirmGoods;
    }

    public String getConfirmGoodsEndTime() {
        return confirmGoodsEndTime;
    }

    public List<OrderItems> getItems() {
        return items;
    }

    public List<Object> getPaymentLineTransfers() {
        return paymentLineTransfers;
    }
}
