package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

/**
 * 分类 (Urls.categories_url, categories_children_url): categories of one level, each with its
 * children, and the brands of the chosen category.
 */
public class CategoriesBean {
    private List<CategoriesBeans> categories;
    private List<BrandsBean> brands;

    public List<CategoriesBeans> getCategories() {
        return categories;
    }

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public static class CategoriesBeans {
        private long id;
        private String name;
        private String icon;
        private List<CategoriesBeans> children;
        /** The level-1 category shown on the right; set by the sort tab, not by the server. */
        private boolean is_choose;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<CategoriesBeans> getChildren() {
            return children;
        }

        public boolean isIs_choose() {
            return is_choose;
        }

        public void setIs_choose(boolean is_choose) {
            this.is_choose = is_choose;
        }
    }

    public static class BrandsBean {
        private long id;
        private String name;
        private String mobileLogo;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobileLogo() {
            return mobileLogo;
        }
    }
}
