/*
 * Holds the cart as the server sends it: suppliers, each with their lines, plus selection flags
 * that only the screen sets, is_select on a supplier and is_select_inner on a line. Setters exist
 * only for the parts that can be changed in place, such as the flags, a line's price and quantity,
 * and a supplier's id, name and lines; the other fields are read-only once parsed.
 */
package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

/**
 * 进货单: the cart's lines grouped by supplier (api/v1/cart/list, api/v1/cart/erp/list). The
 * is_select flags are the screen's own and never come from the server.
 */
public class ListBean {
    private List<SupplierBean> supplier;

    public List<SupplierBean> getSupplier() {
        return supplier;
    }

    public static class SupplierBean {
        private int id;
        private String name;
        private List<ProductsBean> products;
        /**
         * A supplier's flag is independent of its lines' is_select_inner flags; nothing here keeps
         * them in step, so the screen must update both when one changes.
         */
        private boolean is_select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        /**
         * One cart line. productStatus "SALEING" is a product on sale; any other is an invalid
         * line. A line bought at a sale's price has timeBuyItemId above 0 and its price in
         * timeBuyItemTimebuyPrice, else that price is 0.
         */
        public static class ProductsBean {
            private int cartItemId;
            private int productId;
            private String productName;
            private String productImage;
            private String productSpecification;
            private String productAttribute;
            private String productStatus;
            /**
             * Starts at 0.0 rather than null, so a line whose price is never set reads 0.0 and
             * unboxing it does not fail.
             */
            private Double price = 0.0;
            private int quantity;
            /**
             * A separate flag from timeBuyItemId; both are stored as sent and nothing here checks
             * that they agree.
             */
            private boolean isTimeBuy;
            private int timeBuyItemId;
            /**
             * Same default as price; under the class rule above, 0 here is how a line without a
             * sale price reads.
             */
            private Double timeBuyItemTimebuyPrice = 0.0;
            private int timeBuyItemTimebuyMinNum;
            private int timeBuyItemTimebuyNum;
            /**
             * Starts false on every parse, so a reload clears all ticks unless the screen restores
             * them.
             */
            private boolean is_select_inner;

            public int getCartItemId() {
                return cartItemId;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getProductSpecification() {
                return productSpecification;
            }

            public String getProductAttribute() {
                return productAttribute;
            }

            public void setProductAttribute(String productAttribute) {
                this.productAttribute = productAttribute;
            }

            public String getProductStatus() {
                return productStatus;
            }

            public Double getPrice() {
                return price;
            }

            /**
             * setPrice and setQuantity let a line be updated in place after a quantity change
             * without reloading the cart.
             */
            public void setPrice(Double price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public boolean isIsTimeBuy() {
                return isTimeBuy;
            }

            public void setIsTimeBuy(boolean isTimeBuy) {
                this.isTimeBuy = isTimeBuy;
            }

            public int getTimeBuyItemId() {
                return timeBuyItemId;
            }

            public Double getTimeBuyItemTimebuyPrice() {
                return timeBuyItemTimebuyPrice;
            }

            public int getTimeBuyItemTimebuyMinNum() {
                return timeBuyItemTimebuyMinNum;
            }

            public int getTimeBuyItemTimebuyNum() {
                return timeBuyItemTimebuyNum;
            }

            public boolean isIs_select_inner() {
                return is_select_inner;
            }

            public void setIs_select_inner(boolean is_select_inner) {
                this.is_select_inner = is_select_inner;
            }
        }
    }
}
