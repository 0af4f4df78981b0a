package com.admin.alaxiaoyoubtwob.Home.entiBean;

import com.admin.alaxiaoyoubtwob.Mine.entiBean.AdressListBean;
import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.discountItemsBean;

import java.io.Serializable;
import java.util.List;

/**
 * The order to be placed from the chosen cart lines (api/v1/order/checkout), one part per
 * supplier, as the server prices it: goods, freight, the coupons applied and what is to be paid.
 * address is the default delivery address, if the user has one.
 */
public class CheckoutBean implements Serializable {
    private List<SupplierListBean> supplierList;
    private AdressListBean.AdressItemBean address;
    private double totalMoney;
    private double freight;
    private double discountMoney;
    private double amount;

    public List<SupplierListBean> getSupplierList() {
        return supplierList;
    }

    public AdressListBean.AdressItemBean getAddress() {
        return address;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getFreight() {
        return freight;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * One supplier's part: its lines, goods total and freight; bean counts the user's coupons that
     * fit it, dbean is the coupon applied to it (null when none).
     */
    public static class SupplierListBean implements Serializable {
        private int id;
        private String name;
        private List<ItemsBean> productItems;
        private double totalMoney;
        private double supplierfreight;
        private DiscountCountBean bean;
        private discountItemsBean dbean;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ItemsBean> getProductItems() {
            return productItems;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public double getSupplierfreight() {
            return supplierfreight;
        }

        public DiscountCountBean getBean() {
            return bean;
        }

        public discountItemsBean getDbean() {
            return dbean;
        }
    }

    public static class DiscountCountBean implements Serializable {
        private int availableDiscountCount;

        public int getAvailableDiscountCount() {
            return availableDiscountCount;
        }
    }
}
