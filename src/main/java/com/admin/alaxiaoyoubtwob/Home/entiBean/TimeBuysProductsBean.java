package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of a special sale's products (Urls.timeBuys_products_url) with the sale's times.
 */
public class TimeBuysProductsBean {
	/**
	 * "1" running, "2" not started yet, "3" over.
	 */
	private String status;
	private String image;
	/**
	 * Start and end of the sale and the server's time, in milliseconds.
	 */
	private long startDate;
	private long endDate;
	private long curDate;
	private List<MapBean> map;

	public String getStatus() {
		return status;
	}

	public String getImage() {
		return image;
	}

	public long getStartDate() {
		return startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public long getCurDate() {
		return curDate;
	}

	public List<MapBean> getMap() {
		return map;
	}

	public static class MapBean {
		private int productId;
		private String name;
		private String img;
		private BigDecimal price;
		private BigDecimal timebuyPrice;
		private String productAttribute;

		public int getProductId() {
			return productId;
		}

		public String getName() {
			return name;
		}

		public String getImg() {
			return img;
		}

		public BigDecimal getPrice() {
			return price;
		}

		public BigDecimal getTimebuyPrice() {
			return timebuyPrice;
		}

		public String getProductAttribute() {
			return productAttribute;
		}
	}
}
