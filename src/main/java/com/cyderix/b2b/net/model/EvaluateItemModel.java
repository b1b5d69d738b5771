/*
 * Flat record for one evaluated vehicle: identifiers for the assessment, car, platform car, staff,
 * company and sales order; display data such as image, description, mileage and VIN; price
 * strings; and several status codes. Most status codes have a parallel ...Name field with display
 * text. No method links the two, so whatever fills one must fill the other. Apart from the int
 * publishState and the boolean isChecked, every field is a String that stays null until set.
 */
package com.cyderix.b2b.net.model;

/**
 * 车辆信息类数据
 *
 */
public class EvaluateItemModel {
    /**
     * Status strings named for the purchaseStatus field. Compare with equals:
     * PURCHASE_STATUS_DEFEAT.equals(item.getPurchaseStatus()) returns false, not an error, when
     * the status is null.
     */
    public static final String PURCHASE_STATUS_EVALUATING = "1";
    public static final String PURCHASE_STATUS_PURCHASING_RESERVATION = "2";
    public static final String PURCHASE_STATUS_DEFEAT = "3";
    
    /**
     * assessId, carId and platformCarId are three separate identifiers; nothing here derives one
     * from another.
     */
    private String assessId;// 评估id
    private String carId;// 车辆id
    private String platformCarId;// 平台车辆id

    private String headImage;// 车款图片

    private String brandDescription;// 车款信息
    private String firstLicenseTag;// 车牌归属地

    /**
     * Mileage and displacement are strings, so their units and number format are whatever the
     * setter was given. Parse them before any arithmetic.
     */
    private String odographNum;// 车辆里程
    private String manufactureDate; // 生产日期/首次上牌日期

    private String outputVolume;// 排量

    private String vinCode;// 车架号
    /**
     * assessPrice, networkPrice and salesPrice are all strings. Handle an empty or null value
     * before any numeric comparison.
     */
    private String assessPrice; // 车辆评估价格

    /**
     * staffId/staffName and salesMan/salesManName are ID/name pairs filled by separate setters, so
     * one can be present without the other.
     */
    private String staffId;// 业务员ID

    private String reviewState;

    /**
     * Defaults to false. The getter is isChecked and the setter setChecked, so bean-style tools
     * see a property named "checked".
     */
    private boolean isChecked;

    private String internalDesc; // 车辆内部描述
    private String ctime; // 创建时间
    private String state;
    private String purchaseType; // 采购类型
    private String inventoryStatus;

    private String networkPrice;// 网络价格
    private String purchaseStatus; // 当前采购状态。
    private String name; // 姓名
    private String mobile;// 电话
    private String carNumber;// 车牌号
    private String staffName;
    private String companyId;
    private String companyName;
    private String url; // 网络分享链接
    /**
     * Has a getter but no setter, so code outside this class has no method to assign it.
     */
    private String syncState;// 同步状态



    /**
     * Display text paired with purchaseStatus. Likewise stateName goes with state,
     * purchaseTypeName with purchaseType, inventoryStatusName with inventoryStatus and
     * promotionStateName with promotionState.
     */
    private String purchaseStatusName;// 采购状态名称

    private String stateName;
    private String purchaseTypeName;
    /**
     * The only numeric status. It reads 0 until setPublishState is called, so a stored 0 looks the
     * same as a value never set.
     */
    private int publishState;

    private String inventoryStatusName;
    private String promotionState;

    /**
     * A string like the other fields; this class defines no unit for it.
     */
    private String storageDuration;
    private String promotionStateName;

    private String orderStatus;
    /**
     * orderStatus and salesOrderId are independent; neither setter touches the other field.
     */
    private String salesOrderId;

    private String salesPrice;
    private String salesMan;
    private String salesManName;

    /**
     * Read-only accessor for syncState; only the class itself can change the value.
     */
    public String getSyncState() {
        return syncState;
    }

    public String getPromotionStateName() {
        return promotionStateName;
    }

    public void setPromotionStateName(String promotionStateName) {
        this.promotionStateName = promotionStateName;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getPlatformCarId() {
        return platformCarId;
    }

    public void setPlatformCarId(String platformCarId) {
        this.platformCarId = platformCarId;
    }

    public String getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(String promotionState) {
        this.promotionState = promotionState;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public int getPublishState() {
        return publishState;
    }

    public void setPublishState(int publishState) {
        this.publishState = publishState;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    /**
     * Returns the flag last passed to setChecked; no other field affects it.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAssessId() {
        return assessId;
    }

    public void setAssessId(String assessId) {
        this.assessId = assessId;
    }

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

    public String getManufactureDate() {
        return manufactureDate;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public String getOutputVolume() {
        return outputVolume;
    }

    public void setOutputVolume(String outputVolume) {
        this.outputVolume = outputVolume;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getAssessPrice() {
        return assessPrice;
    }

    public void setAssessPrice(String assessPrice) {
        this.assessPrice = assessPrice;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getInternalDesc() {
        return internalDesc;
    }

    public void setInternalDesc(String internalDesc) {
        this.internalDesc = internalDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getPurchaseStatusName() {
        return purchaseStatusName;
    }

    public void setPurchaseStatusName(String purchaseStatusName) {
        this.purchaseStatusName = purchaseStatusName;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getNetworkPrice() {
        return networkPrice;
    }

    public void setNetworkPrice(String networkPrice) {
        this.networkPrice = networkPrice;
    }

    public String getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(String inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getInventoryStatusName() {
        return inventoryStatusName;
    }

    public void setInventoryStatusName(String inventoryStatusName) {
        this.inventoryStatusName = inventoryStatusName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getPurchaseTypeName() {
        return purchaseTypeName;
    }

    public void setPurchaseTypeName(String purchaseTypeName) {
        this.purchaseTypeName = purchaseTypeName;
    }

    public String getStorageDuration() {
        return storageDuration;
    }

    public void setStorageDuration(String storageDuration) {
        this.storageDuration = storageDuration;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getSalesMan() {
        return salesMan;
    }

    public void setSalesMan(String salesMan) {
        this.salesMan = salesMan;
    }

    public String getSalesManName() {
        return salesManName;
    }

    public void setSalesManName(String salesManName) {
        this.salesManName = salesManName;
    }
}
