package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * VIP商品详情 (api/v1/product): as ProductBean, with the supplier shown on the VIP screen.
 */
public class VIPDetailBean {
    private int id;
    private String sn;
    private String fullName;
    private List<String> images;
    private BigDecimal price;
    private String unit;
    private String introduction;
    private SupplierBean supplier;
    private List<PriceLevelListBean> priceLevelList;
    private List<SameSpecProdListBean> sameSpecProdList;
    private List<SpecificationValuesBean> specificationValues;
    /** Ids of the same-spec products this screen may switch to. */
    public List<String> needShowSameSpecProds;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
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

    public SupplierBean getSupplier() {
        return supplier;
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

    public static class SupplierBean {
        private String name;
        private String reputation;

        public String getName() {
            return name;
        }

        public String getReputation() {
            return reputation;
        }
    }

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

    public static class SpecificationValuesBean {
        private int prodId;

        public int getProdId() {
            return prodId;
        }
    }
}
