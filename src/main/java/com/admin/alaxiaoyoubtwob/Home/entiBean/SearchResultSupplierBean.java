/*
 * Holds one page of supplier search results, each supplier with its id, name, reputation and a
 * list of products carried only as id and image.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

/**
 * 供应商列表查询 (Urls.result_supplier_url): one page of the suppliers found, each with a few of
 * its products.
 */
public class SearchResultSupplierBean {
    private List<SearchSupplierProductBean> suppliers;

    public List<SearchSupplierProductBean> getSuppliers() {
        return suppliers;
    }

    public static class SearchSupplierProductBean {
        private int id;
        private String name;
        /**
         * Arrives as text, not a number, so any comparison or arithmetic on it must parse it
         * first.
         */
        private String reputation;
        private List<SupplierProduct> products;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getReputation() {
            return reputation;
        }

        public List<SupplierProduct> getProducts() {
            return products;
        }

        public static class SupplierProduct {
            private int id;
            private String image;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
