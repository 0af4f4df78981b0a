package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the VIP or ERP product list (Urls.vip_url, Urls.erp_url).
 */
public class VIPBean extends ListFilterBean {
	private List<ProductsBean> products;

	public List<ProductsBean> getProducts() {
		return products;
	}

	/**
	 * A product row. The brand, category and supplier lists show the same rows.
	 */
	public static class ProductsBean {
		private int id;
		private String name;
		private String image;
		private BigDecimal price;
		private BigDecimal marketPrice;
		/**
		 * snflation (member product), vipProduct or ERPProduct.
		 */
		private String productAttribute;
		/**
		 * True while the product is in a running special sale.
		 */
		private boolean isTimeBuy;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getImage() {
			return image;
		}

		public BigDecimal getPrice() {
			return price;
		}

		public BigDecimal getMarketPrice() {
			return marketPrice;
		}

		public String getProductAttribute() {
			return productAttribute;
		}

		public boolean isTimeBuy() {
			return isTimeBuy;
		}
	}
}
