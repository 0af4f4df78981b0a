package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

/**
 * 品牌馆: one page of a brand's products (Urls.brand_url) with the brand itself.
 */
public class BrandBean extends ListFilterBean {
	private BrandBeans brand;
	private List<ProductsBean> products;

	public BrandBeans getBrand() {
		return brand;
	}

	public List<ProductsBean> getProducts() {
		return products;
	}

	public static class BrandBeans {
		private String id;
		private String name;
		private String mobileLogo;//移动端 logo

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getMobileLogo() {
			return mobileLogo;
		}
	}

	public static class ProductsBean extends VIPBean.ProductsBean {
	}
}
