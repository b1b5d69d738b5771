/*
 * Holds the default values for a publish form: province, city, car purpose, contact person,
 * gearbox type and maintenance record. Every value is a string with no validation or conversion,
 * and there is no constructor, so each field stays null until its setter runs.
 */
package com.cyderix.b2b.net.entity;

public class EntityPublishDefault {
	
	/**
	 * Names and ids are separate fields with separate setters, so changing the province or city id
	 * does not update its name, and the reverse.
	 */
	private String DefaultProviceName; // 默认省
	private String DefaultProviceId;         // 默认省ID
	private String DefaultCityName; // 默认城市  
	private String DefaultCityId;   // 默认城市ID
	private String DefaultCarPurpose;  // 默认车辆用途
	private String DefaultLinkManId;   // 默认联系人ID
	private String DefaultGearBoxType; // 默认变速箱类型
	private String DefaultMaintainRecord;
	/**
	 * Each getter returns the stored string unchanged.
	 */
	public String getDefaultCarPurpose() {
		return DefaultCarPurpose;
	}
	public void setDefaultCarPurpose(String defaultCarPurpose) {
		DefaultCarPurpose = defaultCarPurpose;
	}
	public String getDefaultCityId() {
		return DefaultCityId;
	}
	public void setDefaultCityId(String defaultCityId) {
		DefaultCityId = defaultCityId;
	}
	public String getDefaultGearBoxType() {
		return DefaultGearBoxType;
	}
	public void setDefaultGearBoxType(String defaultGearBoxType) {
		DefaultGearBoxType = defaultGearBoxType;
	}
	public String getDefaultLinkManId() {
		return DefaultLinkManId;
	}
	public void setDefaultLinkManId(String defaultLinkManId) {
		DefaultLinkManId = defaultLinkManId;
	}
	public String getDefaultMaintainRecord() {
		return DefaultMaintainRecord;
	}
	public void setDefaultMaintainRecord(String defaultMaintainRecord) {
		DefaultMaintainRecord = defaultMaintainRecord;
	}
	public String getDefaultProviceId() {
		return DefaultProviceId;
	}
	public void setDefaultProviceId(String defaultProviceId) {
		DefaultProviceId = defaultProviceId;
	}
	public String getDefaultProviceName() {
		return DefaultProviceName;
	}
	public void setDefaultProviceName(String defaultProviceName) {
		DefaultProviceName = defaultProviceName;
	}
	public String getDefaultCityName() {
		return DefaultCityName;
	}
	public void setDefaultCityName(String defaultCityName) {
		DefaultCityName = defaultCityName;
	}
	
	
}
