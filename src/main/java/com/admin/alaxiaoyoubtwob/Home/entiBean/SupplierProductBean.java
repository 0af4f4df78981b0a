package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

/**
 * One page of a supplier's products (Urls.supplier_url) with the supplier itself.
 */
public class SupplierProductBean {
	private SupplierBean supplier;
	private List<ProductsBean> products;

	public SupplierBean getSupplier() {
		return supplier;
	}

	public List<ProductsBean> getProducts() {
		return products;
	}

	public static class SupplierBean {
		private String id;
		private String name;
		/**
		 * 商家信誉, a score out of 5.
		 */
		private String reputation;

		public String getName() {
			return name;
		}

		public String getReputation() {
			return reputation;
		}
	}

	public static class ProductsBean extends VIPBean.ProductsBean {
	}
}
