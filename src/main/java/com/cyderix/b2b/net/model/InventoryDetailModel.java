/*
 * Carries the full detail of one inventory vehicle as a tree of plain data holders. The outer
 * object groups picture lists, several string flags and sync figures, and one instance each of the
 * nested record types declared below. Most getters for nested objects and lists create an empty
 * instance the first time they are read while null and keep it, so callers can chain calls like
 * getCarInfo().getVinCode() without null checks. getHostlingSummary and getPurchaseOrder do not do
 * this and return whatever was set, possibly null. A few getters in the nested types return their
 * value through AppUtil.formatText instead of the raw field.
 */
package com.cyderix.b2b.net.model;

import com.frame.core.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 车辆详情信息Model
 */
public class InventoryDetailModel {

    /**
     * The three picture lists start null and are only created by their getters. A list handed to a
     * setter is stored by reference, so later changes the caller makes to it show up here, and the
     * reverse.
     */
    private List<PicModel>                   carPicture;
    private List<PicModel>                   licensePicture;
    private   List<PicModel>                   otherPicture;
    /**
     * These flags and sync figures are kept as strings with no parsing or checking here; any
     * numeric or yes/no meaning is left to the code that reads them, and an unset value reads back
     * as null.
     */
    private   String                         hasLicenseCertificate;
    private   String                         hasPublish;
    private   String                         syncSuccessNum;
    private   String                         syncFailNum;
    /**
     * This top-level syncState is a separate field from CarInfo.syncState; setting one never
     * changes the other.
     */
    private   String                         syncState;
    private   CarInfo                        carInfo;
    /**
     * The field names assess, salesOrder and customer differ from their types AssessInfo,
     * SalesInfo and CustomerInfo; the accessors follow the field names.
     */
    private   AssessInfo                     assess;
    private   SalesInfo                      salesOrder;
    private   CarFollowup                    carFollowup;
    private   CustomerInfo                   customer;
    private   BankAccountInfo                bankAccount;
    /**
     * hasSalesInfo is a separate string from the salesOrder object. getSalesOrder creates an empty
     * SalesInfo whatever this flag holds, so a non-null result alone does not show that sales data
     * exists.
     */
    private   String                         hasSalesInfo;
    private   SalePriceModel                 saleInfo;
    /**
     * Unlike the other nested objects, hostlingSummary and purchaseOrder have plain getters, so
     * they stay null until set.
     */
    private   KeyValueModel                  hostlingSummary;
    private   UrlInfo                        urlInfo;
    private PurchaseOrder purchaseOrder;

    public String getSyncState() {
        return syncState;
    }

    public void setSyncState(String syncState) {
        this.syncState = syncState;
    }

    /**
     * Returns null when no purchase order was set, so a caller has to check before calling
     * getOrderStatus on the result.
     */
    public PurchaseOrder getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(PurchaseOrder purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public String getHasLicenseCertificate() {
        return hasLicenseCertificate;
    }

    public void setHasLicenseCertificate(String hasLicenseCertificate) {
        this.hasLicenseCertificate = hasLicenseCertificate;
    }

    public String getHasPublish() {
        return hasPublish;
    }

    public void setHasPublish(String hasPublish) {
        this.hasPublish = hasPublish;
    }
    public String getSyncSuccessNum() {
        return syncSuccessNum;
    }

    public void setSyncSuccessNum(String syncSuccessNum) {
        this.syncSuccessNum = syncSuccessNum;
    }

    public String getSyncFailNum() {
        return syncFailNum;
    }

    public void setSyncFailNum(String syncFailNum) {
        this.syncFailNum = syncFailNum;
    }

    public KeyValueModel getHostlingSummary() {
        return hostlingSummary;
    }

    public void setHostlingSummary(KeyValueModel hostlingSummary) {
        this.hostlingSummary = hostlingSummary;
    }

    /**
     * Creates and keeps an empty CarInfo the first time it is read while null, so the result is
     * never null. Example: on a fresh model the first call returns a new CarInfo with every field
     * null. A second call returns that same instance, so values set on it stay in this model.
     */
    public CarInfo getCarInfo() {
        if (carInfo == null) {
            carInfo = new CarInfo();
        }
        return carInfo;
    }

    /**
     * Storing null is allowed. The next getCarInfo call then replaces it with a new empty CarInfo,
     * so values on the earlier object can no longer be reached from this model.
     */
    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public AssessInfo getAssess() {
        if (assess == null) {
            assess = new AssessInfo();
        }
        return assess;
    }

    public void setAssess(AssessInfo assess) {
        this.assess = assess;
    }

    /**
     * Never returns null; on a model built without follow-up data it yields an object whose
     * assessStatusName and remark are both null.
     */
    public CarFollowup getCarFollowup() {
        if (carFollowup == null) {
            carFollowup = new CarFollowup();
        }
        return carFollowup;
    }

    public void setCarFollowup(CarFollowup carFollowup) {
        this.carFollowup = carFollowup;
    }

    /**
     * The returned CustomerInfo has its own payee and bank fields, separate from the object behind
     * getBankAccount. Filling one leaves the other unchanged.
     */
    public CustomerInfo getCustomer() {
        if (customer == null) {
            customer = new CustomerInfo();
        }
        return customer;
    }

    public void setCustomer(CustomerInfo customer) {
        this.customer = customer;
    }

    /**
     * On a model built without account data this returns an empty BankAccountInfo, so its getters
     * return null rather than the chained call failing.
     */
    public BankAccountInfo getBankAccount() {
        if (bankAccount == null) {
            bankAccount = new BankAccountInfo();
        }
        return bankAccount;
    }

    public void setBankAccount(BankAccountInfo bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Returns the stored list itself, so adding a PicModel to it changes this model. When nothing
     * was set it returns an empty list, not null.
     */
    public List<PicModel> getCarPicture() {
        if (carPicture == null) {
            carPicture = new ArrayList<>();
        }
        return carPicture;
    }

    /**
     * Stores the given reference as it is, including null. A null list is replaced by a new empty
     * ArrayList on the next getCarPicture call.
     */
    public void setCarPicture(List<PicModel> carPicture) {
        this.carPicture = carPicture;
    }


    public List<PicModel> getLicensePicture() {
        if (licensePicture == null) {
            licensePicture = new ArrayList<>();
        }
        return licensePicture;
    }

    public void setLicensePicture(List<PicModel> licensePicture) {
        this.licensePicture = licensePicture;
    }

    public List<PicModel> getOtherPicture() {
        if (otherPicture == null) {
            otherPicture = new ArrayList<>();
        }
        return otherPicture;
    }

    public void setOtherPicture(List<PicModel> otherPicture) {
        this.otherPicture = otherPicture;
    }

    public String getHasSalesInfo() {
        return hasSalesInfo;
    }

    public void setHasSalesInfo(String hasSalesInfo) {
        this.hasSalesInfo = hasSalesInfo;
    }

    /**
     * saleInfo and salesOrder are distinct fields of distinct types, SalePriceModel and SalesInfo;
     * each getter creates and fills only its own field.
     */
    public SalePriceModel getSaleInfo() {
        if (saleInfo == null) {
            saleInfo = new SalePriceModel();
        }
        return saleInfo;
    }

    public void setSaleInfo(SalePriceModel saleInfo) {
        this.saleInfo = saleInfo;
    }

    public SalesInfo getSalesOrder() {
        if (salesOrder == null) {
            salesOrder = new SalesInfo();
        }
        return salesOrder;
    }

    public void setSalesOrder(SalesInfo salesOrder) {
        this.salesOrder = salesOrder;
    }

    /**
     * When nothing was set, this returns a new empty UrlInfo, so each URL getter on it returns
     * null rather than the chained call failing.
     */
    public UrlInfo getUrlInfo() {
        if (urlInfo == null) {
            urlInfo = new UrlInfo();
        }
        return urlInfo;
    }

    public void setUrlInfo(UrlInfo urlInfo) {
        this.urlInfo = urlInfo;
    }

    /**
     * Holder for payment account strings. Its accessors store and return fields unchanged, with no
     * check on the card number or any other format.
     */
    public static class BankAccountInfo {
        private String payee;                // 收款人
        private String openingBank;                // 开户行
        private String bankCardNumber;            // 银行卡号
        private String otherAccount;                // 支付宝/微信

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getOtherAccount() {
            return otherAccount;
        }

        public void setOtherAccount(String otherAccount) {
            this.otherAccount = otherAccount;
        }
    }

    /**
     * Seller-side customer record whose values are stored as set. Three of its getters, for
     * sourceName, heartPrice and sellCarGradeName, return their value through AppUtil.formatText.
     */
    public static class CustomerInfo {
        private String    name;                        // 卖方姓名
        private String    mobile;                    // 卖方电话
        private String    source;                        // 客户来源
        private String    sourceName;                // 客户来源名称
        private String    identityNo;                // 身份证
        private String    address;                        // 住址

        private String    heartPrice;                // 心理价格
        private String    sellCarGrade;                // 意向客户
        private String sellCarGradeName;                // 意向客户  name
        private String    customerType;                // 客户类型


        /**
         * These four fields repeat the names of BankAccountInfo's fields but are stored on their
         * own; nothing in this file copies values between the two.
         */
        private String    payee;                // 收款人
        private String    openingBank;                // 开户行
        private String    bankCardNumber;            // 银行卡号
        private String    otherAccount;                // 支付宝/微信

        private String    ss;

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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * Reads go through AppUtil.formatText rather than returning the field directly, while the
         * paired code field source is returned raw.
         */
        public String getSourceName() {
            return AppUtil.formatText(sourceName);
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * heartPrice is also read through AppUtil.formatText, unlike the price fields in
         * AssessInfo, which are returned exactly as stored.
         */
        public String getHeartPrice() {
            return AppUtil.formatText(heartPrice);
        }

        public void setHeartPrice(String heartPrice) {
            this.heartPrice = heartPrice;
        }

        public String getSellCarGrade() {
            return sellCarGrade;
        }

        public void setSellCarGrade(String sellCarGrade) {
            this.sellCarGrade = sellCarGrade;
        }

        /**
         * Of the sellCarGrade pair, only this name getter goes through AppUtil.formatText;
         * getSellCarGrade returns its field raw.
         */
        public String getSellCarGradeName() {
            return AppUtil.formatText(sellCarGradeName);
        }

        public void setSellCarGradeName(String sellCarGradeName) {
            this.sellCarGradeName = sellCarGradeName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getOtherAccount() {
            return otherAccount;
        }

        public void setOtherAccount(String otherAccount) {
            this.otherAccount = otherAccount;
        }
    }

    /**
     * Holds a follow-up status name and its notes; both accessors pass values through unchanged.
     */
    public static class CarFollowup {
        private String assessStatusName; //车辆状态
        private String remark; //跟进记录

        public String getAssessStatusName() {
            return assessStatusName;
        }

        public void setAssessStatusName(String assessStatusName) {
            this.assessStatusName = assessStatusName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Groups assessment, purchase, status and sales-person data as strings. Many fields come in
     * code and name pairs, such as purchaseType and purchaseTypeName, which are stored
     * independently, so setting a code does not update its name.
     */
    public static class AssessInfo {
        private String    assessId;                //评估id
        /**
         * Prices, times and durations in this class are plain strings. Nothing here does
         * arithmetic or format checks, so comparing two prices as numbers needs parsing by the
         * caller.
         */
        private String    assessPrice;                //评估售价
        private String    saleFloorPrice;                // 转让底价
        private String    estimateHostlingCost;        //预估寄售费用
        private String    purchaseType;                //采购类型
        private String    purchaseTypeName;            //采购类型名称

        private String    purchaseStatus;                //采购状态
        private String    purchaseStatusName;            //采购状态名称

        private String    purchaseTime;                //采购时间

        private String    purchasePrice;                // 采购价格
        private String    reservePrice;                //拍卖参考价
        private String    estimateSalePrice;            //预估售价

        private String staffId;                    //服务专员ID
        private String staffName;                    //服务专员姓名


        /**
         * state, inventoryStatus and payStatus pair with their ...Name fields in the same way; no
         * getter works out one from the other.
         */
        private String    state;
        private String    stateName;

        private String    inventoryStatus;
        private String    inventoryStatusName;


        private String    statusDate;                //状态更新时间

        private String    salesPrice;                    //实售价格
        private String    internalDesc;                //内部描述

        private String    storageDuration;            //入库时长
        private String    salesMan;                   // 经销商经纪人id
        private String    salesManName;               // 经销商经纪人姓名

        private String    payStatus;
        private String    payStatusName;

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        /**
         * In this class only staffName and salesManName are read through AppUtil.formatText; their
         * id counterparts staffId and salesMan are returned raw.
         */
        public String getStaffName() {
            return AppUtil.formatText(staffName);
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getAssessPrice() {
            return assessPrice;
        }

        public void setAssessPrice(String assessPrice) {
            this.assessPrice = assessPrice;
        }

        public String getEstimateHostlingCost() {
            return estimateHostlingCost;
        }

        public void setEstimateHostlingCost(String estimateHostlingCost) {
            this.estimateHostlingCost = estimateHostlingCost;
        }

        public String getPurchaseStatus() {
            return purchaseStatus;
        }

        public void setPurchaseStatus(String purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public String getAssessId() {
            return assessId;
        }

        public void setAssessId(String assessId) {
            this.assessId = assessId;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public void setReservePrice(String reservePrice) {
            this.reservePrice = reservePrice;
        }

        public String getEstimateSalePrice() {
            return estimateSalePrice;
        }

        public void setEstimateSalePrice(String estimateSalePrice) {
            this.estimateSalePrice = estimateSalePrice;
        }

        public String getSaleFloorPrice() {
            return saleFloorPrice;
        }

        public void setSaleFloorPrice(String saleFloorPrice) {
            this.saleFloorPrice = saleFloorPrice;
        }

        public String getPurchaseStatusName() {
            return purchaseStatusName;
        }

        public void setPurchaseStatusName(String purchaseStatusName) {
            this.purchaseStatusName = purchaseStatusName;
        }

        public String getPurchaseTypeName() {
            return purchaseTypeName;
        }

        public void setPurchaseTypeName(String purchaseTypeName) {
            this.purchaseTypeName = purchaseTypeName;
        }

        public String getStatusDate() {
            return statusDate;
        }

        public void setStatusDate(String statusDate) {
            this.statusDate = statusDate;
        }

        public String getInternalDesc() {
            return internalDesc;
        }

        public void setInternalDesc(String internalDesc) {
            this.internalDesc = internalDesc;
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
            return AppUtil.formatText(salesManName);
        }

        public void setSalesManName(String salesManName) {
            this.salesManName = salesManName;
        }

        public String getStorageDuration() {
            return storageDuration;
        }

        public void setStorageDuration(String storageDuration) {
            this.storageDuration = storageDuration;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        public void setPayStatusName(String payStatusName) {
            this.payStatusName = payStatusName;
        }

    }

    /**
     * Vehicle identity and listing data. Every accessor in this class stores or returns its field
     * unchanged, with no formatting and no lazy creation.
     */
    public static class CarInfo {
        private String    carId;                //车辆id
        private String    companyId;            // 公司id
        private String    companyName;        // 公司名称

        private String    carNumber;            //车牌号
        private String    vinCode;            //vin码
        private String    brandDescription;    //品牌名称
        private String    outputVolume;        //排量

        private String    firstLicenseTag;    //第一次上牌
        private String    odographNum;        //公里数
        private String    emissionStandard;    //排放标准
        private String    emissionStandardName;    //排放标准名称
        private String    promotionState;        //是否推广
        private String    reviewState;            //审核状态
        private String failDescription;
        private String    syncState;              // 同步状态

        private String platformCarId;

        private String syncId;
        private String state;

        public String getSyncId() {
            return syncId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setSyncId(String syncId) {
            this.syncId = syncId;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getVinCode() {
            return vinCode;
        }

        public void setVinCode(String vinCode) {
            this.vinCode = vinCode;
        }

        public String getBrandDescription() {
            return brandDescription;
        }

        public void setBrandDescription(String brandDescription) {
            this.brandDescription = brandDescription;
        }

        public String getOutputVolume() {
            return outputVolume;
        }

        public void setOutputVolume(String outputVolume) {
            this.outputVolume = outputVolume;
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

        public String getEmissionStandard() {
            return emissionStandard;
        }

        public void setEmissionStandard(String emissionStandard) {
            this.emissionStandard = emissionStandard;
        }

        public String getEmissionStandardName() {
            return emissionStandardName;
        }

        public void setEmissionStandardName(String emissionStandardName) {
            this.emissionStandardName = emissionStandardName;
        }

        public String getPromotionState() {
            return promotionState;
        }

        public void setPromotionState(String promotionState) {
            this.promotionState = promotionState;
        }

        public String getReviewState() {
            return reviewState;
        }

        public void setReviewState(String reviewState) {
            this.reviewState = reviewState;
        }

        public String getFailDescription() {
            return failDescription;
        }

        public void setFailDescription(String failDescription) {
            this.failDescription = failDescription;
        }

        public String getSyncState() {
            return syncState;
        }

        public void setSyncState(String syncState) {
            this.syncState = syncState;
        }

        public String getPlatformCarId() {
            return platformCarId;
        }

        public void setPlatformCarId(String platformCarId) {
            this.platformCarId = platformCarId;
        }
    }

    /**
     * Deal data for one sale; the date fields are strings as received, with no conversion done
     * here.
     */
    public static class SalesInfo {

        private String salesDate;    // 成交日期时间戳
        private String salesReturnDate;// 回款时间
        private String salesMan;// 服务专员
        private String strikePrice;//成交价格
        private String statusUpdateTime;//弃单日期时间戳
        /**
         * The field is named id but its accessors are getSalesOrderId and setSalesOrderId. Code
         * that matches on field names sees id, and code that matches on accessor names sees
         * salesOrderId.
         */
        private String    id;            // 订单id


        public String getStatusUpdateTime() {
            return statusUpdateTime;
        }

        public void setStatusUpdateTime(String statusUpdateTime) {
            this.statusUpdateTime = statusUpdateTime;
        }

        public String getSalesDate() {
            return salesDate;
        }

        public void setSalesDate(String salesDate) {
            this.salesDate = salesDate;
        }

        public String getSalesReturnDate() {
            return salesReturnDate;
        }

        public void setSalesReturnDate(String salesReturnDate) {
            this.salesReturnDate = salesReturnDate;
        }

        public String getSalesMan() {
            return salesMan;
        }

        public void setSalesMan(String salesMan) {
            this.salesMan = salesMan;
        }

        public String getStrikePrice() {
            return strikePrice;
        }

        public void setStrikePrice(String strikePrice) {
            this.strikePrice = strikePrice;
        }

        public String getSalesOrderId() {
            return id;
        }

        public void setSalesOrderId(String id) {
            this.id = id;
        }
    }

    /**
     * Holds link strings as given; nothing here builds or checks them, and an instance created by
     * the outer getter has them all null.
     */
    public static class UrlInfo {
        private String carBasicInfoUrl; //车辆基本信息url
        private String carDescriptionUrl; //车辆描述信息
        private String carPictureUrl; //车辆图片URL
        private String purchaseInfoUrl; //签署采购合同信息url
        private String carFollowRecordUrl; //车辆跟进记录url
        private String carTraceUrl;  //车辆轨迹
        private String overhaulDetailUrl; //申请检测

        public String getOverhaulDetailUrl() {
            return overhaulDetailUrl;
        }

        public void setOverhaulDetailUrl(String overhaulDetailUrl) {
            this.overhaulDetailUrl = overhaulDetailUrl;
        }

        public String getCarTraceUrl() {
            return carTraceUrl;
        }

        public void setCarTraceUrl(String carTraceUrl) {
            this.carTraceUrl = carTraceUrl;
        }

        public String getCarBasicInfoUrl() {
            return carBasicInfoUrl;
        }

        public void setCarBasicInfoUrl(String carBasicInfoUrl) {
            this.carBasicInfoUrl = carBasicInfoUrl;
        }

        public String getCarDescriptionUrl() {
            return carDescriptionUrl;
        }

        public void setCarDescriptionUrl(String carDescriptionUrl) {
            this.carDescriptionUrl = carDescriptionUrl;
        }

        public String getCarPictureUrl() {
            return carPictureUrl;
        }

        public void setCarPictureUrl(String carPictureUrl) {
            this.carPictureUrl = carPictureUrl;
        }

        public String getPurchaseInfoUrl() {
            return purchaseInfoUrl;
        }

        public void setPurchaseInfoUrl(String purchaseInfoUrl) {
            this.purchaseInfoUrl = purchaseInfoUrl;
        }

        public String getCarFollowRecordUrl() {
            return carFollowRecordUrl;
        }

        public void setCarFollowRecordUrl(String carFollowRecordUrl) {
            this.carFollowRecordUrl = carFollowRecordUrl;
        }
    }

    /**
     * Holds only a status code and its display name, stored independently. The outer
     * getPurchaseOrder never creates this object for the caller.
     */
    public static class PurchaseOrder {
        private String orderStatus;
        private String orderStatusName;

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

}
