package com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean;

import java.io.Serializable;

/**
 * One voucher the user holds (我的优惠券): its status ("unused", "used" or "expired") and the
 * voucher it was claimed from. Dates are times in milliseconds.
 */
public class CountBean implements Serializable {
    private String status;
    private DiscountVO discountVO;

    public String getStatus() {
        return status;
    }

    public DiscountVO getDiscountVO() {
        return discountVO;
    }

    /**
     * type is "shop", "product" or "platform"; useType "nothreshold" marks a voucher without a
     * minimum. supplierId is numeric.
     */
    public static class DiscountVO implements Serializable {
        private String id;
        private String name;
        private String type;
        private String reliefPrice;
        private String totalPrice;
        private String useType;
        private String supplierId;
        private String supplierName;
        private Long beginDate;
        private Long endDate;
        private Long releaseBeginDate;
        private Long releaseEndDate;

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

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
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
    }
}
