/*
 * Carries six string values tied to one assessment: its ID and price, a purchase status, a remark,
 * a visit time and a company ID.
 */
package com.cyderix.b2b.net.model;

public class EvaluationFollowNoPurchaseModel {
	private String assessId;
	private String assessPrice;
	private String purchaseStatus;
	private String remark;
	private String visitTime;
	
	/**
	 * Starts purchaseStatus at "1", the same string as
	 * EvaluateItemModel.PURCHASE_STATUS_EVALUATING. An instance whose status is never set keeps
	 * that value.
	 */
	public EvaluationFollowNoPurchaseModel(){
		purchaseStatus = "1";		
	}
	
	public String getAssessId() {
		return assessId;
	}
	
	public void setAssessId(String assessId) {
		this.assessId = assessId;
	}
	
	public String getAssessPrice() {
		return assessPrice;
	}
	
	public void setAssessPrice(String assessPrice) {
		this.assessPrice = assessPrice;
	}
	
	/**
	 * Declared among the methods, but like the other fields it starts null.
	 */
	private String companyId;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getPurchaseStatus() {
		return purchaseStatus;
	}
	
	public void setPurchaseStatus(String purchaseStatus) {
		this.purchaseStatus = purchaseStatus;
	}
	
	public String getVisitTime() {
		return visitTime;
	}
	
	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}
	
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
