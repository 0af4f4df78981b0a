/*
 * Carries one product's detail: its id, serial, name, images, price, unit and introduction, its
 * supplier, and three row lists. Only getters are shown, so the fields are set reflectively, for
 * example by Gson when MyOkhtpUtil parses an answer into this class. Any field the JSON lacks
 * stays null, or 0 for id.
 */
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
    /**
     * Held as BigDecimal, so a price such as 12.30 keeps its exact decimal value and scale instead
     * of being rounded as a double would be.
     */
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

    /**
     * All three supplier fields are plain strings, so an id or reputation sent as a number is
     * still read here as text.
     */
    public static class SupplierBean {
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

    /**
     * Adds nothing to the ProductBean row it extends, so each of the three row types here parses
     * exactly as ProductBean's does, and a field added there appears here too.
     */
    public static class PriceLevelListBean extends ProductBean.PriceLevelListBean {
    }

    public static class SameSpecProdListBean extends ProductBean.SameSpecProdListBean {
    }

    public static class SpecificationValuesBean extends ProductBean.SpecificationValuesBean {
    }
}
