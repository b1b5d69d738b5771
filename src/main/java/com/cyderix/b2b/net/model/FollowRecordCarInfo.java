/*
 * Carries one vehicle's summary details as strings, with getters and setters, for follow-up record
 * screens. Each getter returns its field unchanged except getSalesManName, which passes through
 * AppUtil.safeString. The class implements Serializable so instances can go through Java
 * serialization. It declares no serialVersionUID, so the JVM derives one from the class shape, and
 * adding, removing or retyping fields changes that value and affects reading previously serialized
 * data.
 */
package com.cyderix.b2b.net.model;

import com.frame.core.util.AppUtil;

import java.io.Serializable;

public class FollowRecordCarInfo implements Serializable{

	private String carId; // 车辆id
	private String headImage; // 头像
	private String brandDescription; // 品牌型号
	private String firstLicenseTag; // 上牌时间
	/**
	 * Mileage is kept as text, and nothing here parses or checks it as a number.
	 */
	private String odographNum; // 里程
	private String vinCode; // vin码
	private String bodyColorId; // 车身颜色
	/**
	 * Kept independent of inventoryState below, and nothing in this class keeps the two state
	 * fields consistent.
	 */
	private String state; // 车辆状态
	private String staffName; // 管理人
	private String motormaster; // 主体
	private String salesManName; // 跟车经理
	private String purchaser; // 采购人
	private String inventoryState; //车辆库存状态

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getBrandDescription() {
		return brandDescription;
	}

	public void setBrandDescription(String brandDescription) {
		this.brandDescription = brandDescription;
	}

	public String getFirstLicenseTag() {
		return firstLicenseTag;
	}

	public void setFirstLicenseTag(String firstLicenseTag) {
		this.firstLicenseTag = firstLicenseTag;
	}

	public String getOdographNum() {
		return odographNum;
	}

	public void setOdographNum(String odographNum) {
		this.odographNum = odographNum;
	}

	public String getVinCode() {
		return vinCode;
	}

	public void setVinCode(String vinCode) {
		this.vinCode = vinCode;
	}

	public String getBodyColorId() {
		return bodyColorId;
	}

	public void setBodyColorId(String bodyColorId) {
		this.bodyColorId = bodyColorId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public String getMotormaster() {
		return motormaster;
	}

	public void setMotormaster(String motormaster) {
		this.motormaster = motormaster;
	}

	public String getSalesManName() {
		// This is the only getter routed through AppUtil.safeString. Every other getter returns
		// its field as is, so those callers still see null for unset fields.
		return AppUtil.safeString(salesManName);
	}

	public void setSalesManName(String salesManName) {
		this.salesManName = salesManName;
	}

	public String getPurchaser() {
		return purchaser;
	}

	public void setPurchaser(String purchaser) {
		this.purchaser = purchaser;
	}

	public String getInventoryState() {
		return inventoryState;
	}

	public void setInventoryState(String inventoryState) {
		this.inventoryState = inventoryState;
	}

}
