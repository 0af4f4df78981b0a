package com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean;

import java.io.Serializable;
import java.util.List;

/**
 * The vouchers of the voucher centre (领券中心). Each DiscountBean carries the user's own claimed
 * items of it in discountItems: empty while the user has not claimed it.
 */
public class DiscountListBean implements Serializable {
    private List<DiscountBean> discounts;

    public List<DiscountBean> getDiscounts() {
        return discounts;
    }

    /**
     * type is "shop", "product" or "platform"; useType "nothreshold" marks a voucher without a
     * minimum. Dates are times in milliseconds: the use period and the period it can be claimed in.
     */
    public static class DiscountBean implements Serializable {
        private String id;
        private String name;
        private String type;
        private String reliefPrice;
        private String totalPrice;
        private String useType;
        private String memo;
        private Supplier supplier;
        private Long beginDate;
        private Long endDate;
        private Long releaseBeginDate;
        private Long releaseEndDate;
        private List<discountItemsBean> discountItems;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getReliefPrice() {
            return reliefPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getUseType() {
            return useType;
        }

        public String getMemo() {
            return memo;
        }

        public Supplier getSupplier() {
            return supplier;
        }

        public Long getBeginDate() {
            return beginDate;
        }

        public Long getEndDate() {
            return endDate;
        }

        public Long getReleaseBeginDate() {
            return releaseBeginDate;
        }

        public Long getReleaseEndDate() {
            return releaseEndDate;
        }

        public List<discountItemsBean> getDiscountItems() {
            return discountItems;
        }
    }

    public static class Supplier implements Serializable {
        private String id;
        private String name;
        private String reputation;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getReputation() {
            return reputation;
        }
    }
}
