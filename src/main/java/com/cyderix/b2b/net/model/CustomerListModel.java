/*
 * Carries one entry of a customer list: the owning salesperson's ID and name, follow-status and
 * customer-level codes, a separate status string, the base customer data and a list of brand,
 * series and type entries. No method derives one field from another; each value is only what its
 * setter was last given.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

public class CustomerListModel   {

	private String saleBelongUserId;
	private String saleBelongName;
	private String followStatus;//跟进状态
	private String customerLevel;//客户等级
	/**
	 * The codes "0" to "5" match the meanings listed on Followup.followStatus in
	 * CustomerInfoModel. Because followStatus is a String, test it with
	 * FOLLOW_STATUS_FOLLOW_UP.equals(value), which gives false rather than an exception when the
	 * field is null.
	 */
	public static final String FOLLOW_STATUS_NO_LIMIT = "0";
	public static final String FOLLOW_STATUS_FOLLOW_UP = "1";
	public static final String FOLLOW_STATUS_TRANSACTION = "2";
	public static final String FOLLOW_STATUS_DEFEAT = "3";
	public static final String FOLLOW_STATUS_INVALID = "4";
	public static final String FOLLOW_STATUS_UNDISTRIBUTED = "5";
	private String status;
	private CustomerModel base; 
	
	/**
	 * Null until setBrands is called, so code that iterates it must handle null.
	 */
	private List<BrandsModel> brands; 

	
	public String getSaleBelongUserId() {
		return saleBelongUserId;
	}

	public void setSaleBelongUserId(String saleBelongUserId) {
		this.saleBelongUserId = saleBelongUserId;
	}

	public String getSaleBelongName() {
		return saleBelongName;
	}

	public void setSaleBelongName(String saleBelongName) {
		this.saleBelongName = saleBelongName;
	}

	public String getFollowStatus() {
		return followStatus;
	}

	public void setFollowStatus(String followStatus) {
		this.followStatus = followStatus;
	}

	public String getCustomerLevel() {
		return customerLevel;
	}

	public void setCustomerLevel(String customerLevel) {
		this.customerLevel = customerLevel;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public CustomerModel getBase() {
		return base;
	}

	public void setBase(CustomerModel base) {
		this.base = base;
	}

	public List<BrandsModel> getBrands() {
		return brands;
	}

	public void setBrands(List<BrandsModel> brands) {
		this.brands = brands;
	}

	/**
	 * Declared without static, so each BrandsModel holds a reference to an enclosing
	 * CustomerListModel and can only be constructed through one, as in list.new BrandsModel().
	 */
	public class BrandsModel {
		private String brandId;
		private String brandName;
		private String seriesId;
		/**
		 * Kept as a string, not a boolean; this class checks none of its values.
		 */
		private String forPurchase;
		private String serialName;
		private String motorcycleTypeId;
		private String motorcycleTypeName;
		public String getForPurchase() {
			return forPurchase;
		}
		public void setForPurchase(String forPurchase) {
			this.forPurchase = forPurchase;
		}
		public String getBrandId() {
			return brandId;
		}
		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}
		public String getBrandName() {
			return brandName;
		}
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}
		public String getSeriesId() {
			return seriesId;
		}
		public void setSeriesId(String seriesId) {
			this.seriesId = seriesId;
		}
		public String getSerialName() {
			return serialName;
		}
		public void setSerialName(String serialName) {
			this.serialName = serialName;
		}
		public String getMotorcycleTypeId() {
			return motorcycleTypeId;
		}
		public void setMotorcycleTypeId(String motorcycleTypeId) {
			this.motorcycleTypeId = motorcycleTypeId;
		}
		public String getMotorcycleTypeName() {
			return motorcycleTypeName;
		}
		public void setMotorcycleTypeName(String motorcycleTypeName) {
			this.motorcycleTypeName = motorcycleTypeName;
		}

	}

	 
}
