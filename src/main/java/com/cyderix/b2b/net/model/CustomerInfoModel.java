/*
 * Holds an editable customer record in four parts: the base customer data, follow-up state, a
 * purchase demand and a sale demand, plus the follow user ID and company ID. The constructor fills
 * all four parts with fresh objects. isEdited asks each part in turn whether it holds input, so
 * the whole record counts as edited once any one part does. Each nested class has its own rule for
 * "edited": the two demand classes look for a non-empty field, while Followup compares three
 * fields with the string "1". Several accessors use names that differ from the fields they wrap.
 */
package com.cyderix.b2b.net.model;

import android.text.TextUtils;

public class CustomerInfoModel {
	// 基本信息
	// 跟进信息
	// 采购需求
	// 卖车信息

	private String followUserId;
	private String companyId;

	/**
	 * All four parts start non-null from the constructor, but the setters accept anything.
	 * isEdited dereferences the parts in order, so a null part reached by that call throws
	 * NullPointerException.
	 */
	private CustomerModel baseInfo;
	private Followup followUp;
	private PurchaseDemand purchaseDemand;
	private SaleDemand sellDemand;

	public CustomerInfoModel() {
		baseInfo = new CustomerModel();
		followUp = new Followup();
		purchaseDemand = new PurchaseDemand();
		sellDemand = new SaleDemand();
	}

	/**
	 * Short-circuits left to right, so once a part reports true the later parts are not asked. A
	 * newly constructed record returns true even before any input, because its Followup starts
	 * with null fields and Followup.isEdited counts that as edited.
	 */
	public boolean isEdited() {
		if (baseInfo.isEdited() || followUp.isEdited()
				|| purchaseDemand.isEdited() || sellDemand.isEdited()) {
			return true;
		}
		return false;
	}

	public String getFollowUserId() {
		return followUserId;
	}

	public void setFollowUserId(String followUserId) {
		this.followUserId = followUserId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	/**
	 * Exposed as the "customer" property though the field is baseInfo. The same mismatch holds for
	 * followup/followUp and saleDemand/sellDemand below.
	 */
	public CustomerModel getCustomer() {
		return baseInfo;
	}

	public void setCustomer(CustomerModel baseInfo) {
		this.baseInfo = baseInfo;
	}

	public Followup getFollowup() {
		return followUp;
	}

	public void setFollowup(Followup followUp) {
		this.followUp = followUp;
	}

	public PurchaseDemand getPurchaseDemand() {
		return purchaseDemand;
	}

	public void setPurchaseDemand(PurchaseDemand purchaseDemand) {
		this.purchaseDemand = purchaseDemand;
	}

	public SaleDemand getSaleDemand() {
		return sellDemand;
	}

	public void setSaleDemand(SaleDemand sellDemand) {
		this.sellDemand = sellDemand;
	}


	/**
	 * Criteria for a car the customer wants to buy. Every field is a string, including the budget
	 * bounds, mileage and dates, so no parsing or range check happens in this class.
	 */
	public static class PurchaseDemand {
		private String motorcycleTypeId;// 车辆分类ID
		private String bodyId;// 车身形式的id
		private String brandId;// 品牌id
		private String seriesId;

		private String budgetMax;// 价格区间
		private String budgetMin;// 价格区间
		private String color;// 颜色
		private String displacement;// 排量
		private String gearbox;// 变速箱
		private String mileage;// 里程
		private String registrationEndDate;// 注册
		private String registrationStartDate;// 注册

		/**
		 * Returns false only when all ten checked fields are null or zero-length under
		 * TextUtils.isEmpty. brandId and seriesId are not checked, so a demand with only a brand
		 * and series set returns false. A color holding a single space returns true.
		 */
		public boolean isEdited() {
			if (TextUtils.isEmpty(budgetMin) && TextUtils.isEmpty(budgetMax)
					&& TextUtils.isEmpty(bodyId)
					&& TextUtils.isEmpty(motorcycleTypeId)
					&& TextUtils.isEmpty(registrationStartDate)
					&& TextUtils.isEmpty(registrationEndDate)
					&& TextUtils.isEmpty(color) && TextUtils.isEmpty(mileage)
					&& TextUtils.isEmpty(displacement)
					&& TextUtils.isEmpty(gearbox)) {
				return false;
			} else {
				return true;
			}
		}

		public String getMotorcycleTypeId() {
			return motorcycleTypeId;
		}
		
		public void setMotorcycleTypeId(String motorcycleTypeId) {
			this.motorcycleTypeId = motorcycleTypeId;
		}

		/**
		 * The accessors are named bodyTypeIds but read and write the single bodyId field.
		 */
		public String getBodyTypeIds() {
			return bodyId;
		}

		public void setBodyTypeIds(String bodyTypeIds) {
			this.bodyId = bodyTypeIds;
		}

		public String getBrandId() {
			return brandId;
		}

		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}

		public String getBudgetMax() {
			return budgetMax;
		}

		public void setBudgetMax(String budgetMax) {
			this.budgetMax = budgetMax;
		}

		public String getBudgetMin() {
			return budgetMin;
		}

		public void setBudgetMin(String budgetMin) {
			this.budgetMin = budgetMin;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getDisplacement() {
			return displacement;
		}

		public void setDisplacement(String displacement) {
			this.displacement = displacement;
		}

		public String getGearbox() {
			return gearbox;
		}

		public void setGearbox(String gearbox) {
			this.gearbox = gearbox;
		}

		public String getMileage() {
			return mileage;
		}

		public void setMileage(String mileage) {
			this.mileage = mileage;
		}

		public String getRegistrationEndDate() {
			return registrationEndDate;
		}

		public void setRegistrationEndDate(String registrationEndDate) {
			this.registrationEndDate = registrationEndDate;
		}

		public String getRegistrationStartDate() {
			return registrationStartDate;
		}

		public void setRegistrationStartDate(String registrationStartDate) {
			this.registrationStartDate = registrationStartDate;
		}

		public String getSeriesId() {
			return seriesId;
		}

		public void setSeriesId(String seriesId) {
			this.seriesId = seriesId;
		}
	}

	/**
	 * Details of a car the customer wants to sell, again held entirely as strings.
	 */
	public static class SaleDemand {
		private String brandId;
		private String motorcycleTypeId;// 车辆分类ID
		private String seriesId; 
		private String firstRegistrationDate;
		private String licensePlateNumber;
		private String mileage;
		private String psychologicalPrice;
		private String remark;
		private String assessor;

		/**
		 * Checks all nine fields with TextUtils.isEmpty and returns true when any one is
		 * non-empty; for example, setting only remark to "x" is enough.
		 */
		public boolean isEdited() {
			if (TextUtils.isEmpty(brandId) && TextUtils.isEmpty(seriesId)
					&& TextUtils.isEmpty(motorcycleTypeId)
					&& TextUtils.isEmpty(mileage)
					&& TextUtils.isEmpty(firstRegistrationDate)
					&& TextUtils.isEmpty(licensePlateNumber)
					&& TextUtils.isEmpty(psychologicalPrice)
					&& TextUtils.isEmpty(remark) && TextUtils.isEmpty(assessor)) {
				return false;
			} else {
				return true;
			}
		}

		public String getMotorcycleTypeId() {
			return motorcycleTypeId;
		}

		public void setMotorcycleTypeId(String motorcycleTypeId) {
			this.motorcycleTypeId = motorcycleTypeId;
		}

		public String getAssessor() {
			return assessor;
		}

		public void setAssessor(String assessor) {
			this.assessor = assessor;
		}

		public String getBrandId() {
			return brandId;
		}

		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}

		public String getFirstRegistrationDate() {
			return firstRegistrationDate;
		}

		public void setFirstRegistrationDate(String firstRegistrationDate) {
			this.firstRegistrationDate = firstRegistrationDate;
		}

		public String getLicensePlateNumber() {
			return licensePlateNumber;
		}

		public void setLicensePlateNumber(String licensePlateNumber) {
			this.licensePlateNumber = licensePlateNumber;
		}

		public String getMileage() {
			return mileage;
		}

		public void setMileage(String mileage) {
			this.mileage = mileage;
		}

		public String getPsychologicalPrice() {
			return psychologicalPrice;
		}

		public void setPsychologicalPrice(String psychologicalPrice) {
			this.psychologicalPrice = psychologicalPrice;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getSeriesId() {
			return seriesId;
		}

		public void setSeriesId(String seriesId) {
			this.seriesId = seriesId;
		}
	}

	/**
	 * Follow-up state of the customer. The codes listed on followStatus match the FOLLOW_STATUS
	 * constants in CustomerListModel.
	 */
	public static class Followup {
		private String followType; // 跟进类型
		private String customerLevel;// 客户等级
		private String followStatus;// 跟进状态：0 默认，1 跟进，2 成交，3 战败，4 无效，5 未分配

		private String remark;// 跟进备注

		private String remindTime; // 回访时间

		/**
		 * Reports unedited only when followType, customerLevel and followStatus all equal "1".
		 * remark and remindTime are ignored, and a null in any of the three counts as edited. For
		 * example, "1", "2", "1" returns true.
		 */
		public boolean isEdited() {
			if ("1".equals(followType) && "1".equals(customerLevel)
					&& "1".equals(followStatus)) {
				return false;
			}
			return true;
		}

		public String getFollowStatus() {
			return followStatus;
		}

		public void setFollowStatus(String followStatus) {
			this.followStatus = followStatus;
		}

		public String getRemindTime() {
			return remindTime;
		}

		public void setRemindTime(String remindTime) {
			this.remindTime = remindTime;
		}

		/**
		 * Alias of getRemindTime/setRemindTime. Both pairs share remindTime, so a write through
		 * either one replaces what the other returns.
		 */
		public String getCallbackRemind() {
			return remindTime;
		}

		public void setCallbackRemind(String callbackRemind) {
			this.remindTime = callbackRemind;
		}

		public String getCustomerLevel() {
			return customerLevel;
		}

		public void setCustomerLevel(String customerLevel) {
			this.customerLevel = customerLevel;
		}

		/**
		 * getProcess/setProcess are a second name for followStatus, the same field behind
		 * getFollowStatus/setFollowStatus.
		 */
		public String getProcess() {
			return followStatus;
		}

		public void setProcess(String process) {
			this.followStatus = process;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getFollowType() {
			return followType;
		}

		public void setFollowType(String followType) {
			this.followType = followType;
		}
	}

}
