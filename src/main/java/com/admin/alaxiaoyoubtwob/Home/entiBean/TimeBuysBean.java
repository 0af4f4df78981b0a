package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

/**
 * The special sales (特卖) that run or are about to start (Urls.timeBuys_url).
 */
public class TimeBuysBean {
	private List<TimeBuysBeans> timeBuys;

	public List<TimeBuysBeans> getTimeBuys() {
		return timeBuys;
	}

	public static class TimeBuysBeans {
		private int id;
		/**
		 * "1" running, "2" not started yet.
		 */
		private String status;
		/**
		 * The time left, as the server words it: "仅剩2天5小时" while running, "还有3天2小时开始"
		 * before the start.
		 */
		private String time;
		/**
		 * "price": discount is the lowest price in yuan; otherwise it is the lowest rate (折).
		 */
		private String promotion;
		private String discount;
		private String image;

		public int getId() {
			return id;
		}

		public String getStatus() {
			return status;
		}

		public String getTime() {
			return time;
		}

		public String getPromotion() {
			return promotion;
		}

		public String getDiscount() {
			return discount;
		}

		public String getImage() {
			return image;
		}
	}
}
