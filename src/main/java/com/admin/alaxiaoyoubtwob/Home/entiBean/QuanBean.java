package com.admin.alaxiaoyoubtwob.Home.entiBean;

import com.admin.alaxiaoyoubtwob.VoucherCenter.entiBean.discountItemsBean;

import java.util.List;

/**
 * A supplier's coupons to take (Urls.supplier_voucher_url + "/{id}/discounts").
 */
public class QuanBean {
	private List<QuanItemBean> discountList;

	public List<QuanItemBean> getDiscountList() {
		return discountList;
	}

	public static class QuanItemBean {
		private String id;
		private String name;
		/**
		 * "shop" or "product" (the supplier's), or "platform".
		 */
		private String type;
		/**
		 * The amount taken off, once the order reaches totalPrice.
		 */
		private String reliefPrice;
		private String totalPrice;
		private Supplier supplier;
		/**
		 * Begin and end of use, and of taking, in milliseconds.
		 */
		private String beginDate;
		private String endDate;
		private String releaseBeginDate;
		private String releaseEndDate;
		/**
		 * The user's copies of this coupon: empty until taken.
		 */
		private List<discountItemsBean> discountItems;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getType() {
			return type;
		}

		public String getReliefPrice() {
			return reliefPrice;
		}

		public String getTotalPrice() {
			return totalPrice;
		}

		public Supplier getSupplier() {
			return supplier;
		}

		public String getBeginDate() {
			return beginDate;
		}

		public String getEndDate() {
			return endDate;
		}

		public String getReleaseBeginDate() {
			return releaseBeginDate;
		}

		public String getReleaseEndDate() {
			return releaseEndDate;
		}

		public List<discountItemsBean> getDiscountItems() {
			return discountItems;
		}

		public void setDiscountItems(List<discountItemsBean> discountItems) {
			this.discountItems = discountItems;
		}
	}

	public static class Supplier {
		private String name;

		public String getName() {
			return name;
		}
	}
}
