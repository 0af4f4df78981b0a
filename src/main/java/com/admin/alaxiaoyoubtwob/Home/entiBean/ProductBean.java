package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 单个商品详情 (api/v1/product): the product with its images, price tiers and the products of the
 * same specification group; activityPrice and the quantity limits come only when a flash sale
 * (activityId) holds the product.
 */
public class ProductBean {
    private int id;
    private String fullName;
    private List<String> images;
    private BigDecimal price;
    private String unit;
    private String introduction;
    private BigDecimal activityPrice;
    private int quantityMin;
    private int quantityMax;
    private List<PriceLevelListBean> priceLevelList;
    private List<SameSpecProdListBean> sameSpecProdList;
    private List<SpecificationValuesBean> specificationValues;
    /** Ids of the same-spec products this screen may switch to. */
    public List<String> needShowSameSpecProds;

    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public List<String> getImages() {
        return images;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getIntroduction() {
        return introduction;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public int getQuantityMin() {
        return quantityMin;
    }

    public int getQuantityMax() {
        return quantityMax;
    }

    public List<PriceLevelListBean> getPriceLevelList() {
        return priceLevelList;
    }

    public List<SameSpecProdListBean> getSameSpecProdList() {
        return sameSpecProdList;
    }

    public List<SpecificationValuesBean> getSpecificationValues() {
        return specificationValues;
    }

    /** 阶梯价: level_price from level_start to level_end pieces. */
    public static class PriceLevelListBean {
        private BigDecimal level_price;
        private int level_start;
        private int level_end;

        public BigDecimal getLevel_price() {
            return level_price;
        }

        public int getLevel_start() {
            return level_start;
        }

        public int getLevel_end() {
            return level_end;
        }
    }

    /** 同规格商品 */
    public static class SameSpecProdListBean {
        private int id;
        private String name;
        private String fullName;
        private boolean is_choose;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullName() {
            return fullName;
        }

        public boolean isIs_choose() {
            return is_choose;
        }

        public void setIs_choose(boolean is_choose) {
            this.is_choose = is_choose;
        }
    }

    /** A product as lists show it: its id, image and name (the products a voucher applies to, a flash sale's goods). */
    public static class ProductBeans {
        private int id;
        private String image;
        private String name;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }

    public static class SpecificationValuesBean {
        private int prodId;

        public int getProdId() {
            return prodId;
        }
    }
}
