package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

/**
 * 分类分页数据: one page of a category's products (Urls.category_url).
 */
public class CategoryBean extends ListFilterBean {
	private List<ProductsBean> products;

	public List<ProductsBean> getProducts() {
		return products;
	}

	public static class ProductsBean extends VIPBean.ProductsBean {
	}
}
