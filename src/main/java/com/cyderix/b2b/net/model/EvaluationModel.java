/*
 * Holds one vehicle record as a tree of Serializable beans: seven nested sections (inventory,
 * assessment, basic data with its configuration, documents, owner, sale and sell description),
 * three PicModel lists, a String picture list and an internal note. The section and list getters
 * create and store an empty instance when the field is null, so callers and the isEdited checks
 * can walk the tree without null checks. A setter given null simply leads to a fresh empty object
 * on the next get. The top-level isEdited asks each part whether it differs from its blank state,
 * and passes the new-car flag down to the three sections whose blank values depend on it. Almost
 * every field is a String, so numbers, dates and flags are stored and compared as text.
 */
package com.cyderix.b2b.net.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：车辆信息
 */
public class EvaluationModel implements Serializable {

    /**
     * 库存信息
     */
    private InventoryInfo inventory;
    /**
     * 车辆评估信息
     */
    private AssessInfo assess;
    /**
     * 车辆基本信息
     */
    private BasicInfo basicInfo;

    /**
     * 手续证件信息
     */
    private ProcedureInfo procedure;
    /**
     * 车主信息
     */
    private ProprietaryInfo proprietary;
    /**
     * 销售信息
     */
    private SaleInfo saleInfo;

    /**
     * 销售描述信息
     */
    private SellDescription sellDescription;

    /**
     * 图片列表
     */
    private List<String> pics;

    /**
     * 内部说明
     */
    private String internalDesc; // 内部说明

    /**
     * Three PicModel lists are kept apart from the String list pics. Each one counts toward
     * isEdited as soon as it holds any element, whatever that element contains. Each getter below
     * replaces a null list with an empty ArrayList and keeps it.
     */
    private List<PicModel> carPicture;
    private List<PicModel> licensePicture;
    private List<PicModel> otherPicture;

    /**
     * Returns true as soon as any part differs from its blank state, reading left to right and
     * stopping at the first true clause. The checks go through the lazy getters, so a call may
     * leave previously null sections and lists set to empty instances, though only those reached
     * before the first true clause. TextUtils.isEmpty treats null and "" alike, so a note of a
     * single space already counts as edited. isNewCar reaches only the assessment, inventory and
     * sale sections; the other parts are judged the same way for both kinds of record.
     */
    public boolean isEdited(boolean isNewCar) {
        return !TextUtils.isEmpty(internalDesc)
                || getPics().size() != 0
                || getCarPicture().size() != 0
                || getLicensePicture().size() != 0
                || getOtherPicture().size() != 0
                || getBasicInfo().isEdited()
                || getProcedure().isEdited()
                || getAssess().isEdited(isNewCar)
                || getProprietary().isEdited()
                || getInventory().isEdited(isNewCar)
                || getSaleInfo().isEdited(isNewCar)
                || getSellDescription().isEdited();
    }

    /**
     * This note belongs to the top-level record and is separate from the internalDesc field inside
     * AssessInfo; each note feeds its own isEdited check.
     */
    public String getInternalDesc() {
        return internalDesc;
    }

    public void setInternalDesc(String internalDesc) {
        this.internalDesc = internalDesc;
    }

    /**
     * Creates and stores an empty BasicInfo when none is held, so the object returned is the one
     * this record keeps. Edits made through it persist without a call to setBasicInfo.
     */
    public BasicInfo getBasicInfo() {
        if (null == basicInfo) {
            basicInfo = new BasicInfo();
        }
        return basicInfo;
    }

    /**
     * Accepts null; the next getBasicInfo call then puts a new empty instance in its place, so a
     * cleared section reads as blank instead of causing a null dereference.
     */
    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    /**
     * Uses the same lazy pattern. A null procedure section becomes an empty ProcedureInfo whose
     * fields all start null, so it reports isEdited false until a field is filled.
     */
    public ProcedureInfo getProcedure() {
        if (null == procedure) {
            procedure = new ProcedureInfo();
        }
        return procedure;
    }

    public void setProcedure(ProcedureInfo procedure) {
        this.procedure = procedure;
    }

    /**
     * When the section is created here, its purchaseStatus already starts as "1". In the other
     * lazily built sections every field starts null.
     */
    public AssessInfo getAssess() {
        if (null == assess) {
            assess = new AssessInfo();
        }
        return assess;
    }

    public void setAssess(AssessInfo assess) {
        this.assess = assess;
    }

    /**
     * A lazily created ProprietaryInfo has all fields null and reads as unedited.
     */
    public ProprietaryInfo getProprietary() {
        if (null == proprietary) {
            proprietary = new ProprietaryInfo();
        }
        return proprietary;
    }

    public void setProprietary(ProprietaryInfo proprietary) {
        this.proprietary = proprietary;
    }

    /**
     * Returns the live list, so adding to it changes this record directly. A null left by setPics
     * is replaced by an empty ArrayList, which is kept.
     */
    public List<String> getPics() {
        if (null == pics) {
            pics = new ArrayList<>();
        }
        return pics;
    }

    /**
     * A lazily created InventoryInfo leaves carType, vendorCer and inventoryState null. Its
     * isEdited compares these with fixed strings, so that section is not judged by emptiness
     * alone.
     */
    public InventoryInfo getInventory() {
        if (null == inventory) {
            inventory = new InventoryInfo();
        }
        return inventory;
    }

    public void setInventory(InventoryInfo inventory) {
        this.inventory = inventory;
    }

    /**
     * A lazily created SaleInfo has no deputy list yet. That list is itself created on demand by
     * getSaleDeputyList.
     */
    public SaleInfo getSaleInfo() {
        if (null == saleInfo) {
            saleInfo = new SaleInfo();
        }
        return saleInfo;
    }

    public void setSaleInfo(SaleInfo saleInfo) {
        this.saleInfo = saleInfo;
    }

    /**
     * A lazily created SellDescription has its three strings null and reads as unedited.
     */
    public SellDescription getSellDescription() {
        if (null == sellDescription) {
            sellDescription = new SellDescription();
        }
        return sellDescription;
    }

    public void setSellDescription(SellDescription sellDescription) {
        this.sellDescription = sellDescription;
    }

    /**
     * The given list is stored by reference, so later changes the caller makes to it show up in
     * this record and in isEdited.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Creates the list only once. Later calls return the same instance until setCarPicture
     * replaces it.
     */
    public List<PicModel> getCarPicture() {
        if (carPicture == null) {
            carPicture = new ArrayList<>();
        }
        return carPicture;
    }

    /**
     * Stores the caller's list itself. If null is stored, the next getCarPicture hands out a new
     * empty list.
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

    /**
     * Stored by reference like the other picture lists. A null value is replaced lazily by
     * getLicensePicture.
     */
    public void setLicensePicture(List<PicModel> licensePicture) {
        this.licensePicture = licensePicture;
    }

    public List<PicModel> getOtherPicture() {
        if (otherPicture == null) {
            otherPicture = new ArrayList<>();
        }
        return otherPicture;
    }

    /**
     * Stored by reference. A null value is replaced lazily by getOtherPicture.
     */
    public void setOtherPicture(List<PicModel> otherPicture) {
        this.otherPicture = otherPicture;
    }

    /**
     * 库存信息
     */
    public static class InventoryInfo implements Serializable {
        /**
         * Each region is held as a code and a name in separate fields, and isEdited checks every
         * one of the four on its own. Filling only the name side still marks the section edited.
         */
        private String belongRegion;// 所在地区
        private String belongRegionName;

        private String carProperty;// 车辆属性
        private String carType;// 车型
        private String inventoryState;// 库存状态
        private String maintainRecord;// 保养记录
        private String region;// 所属区域
        private String regionName;

        private String saleType;// 销售状态
        private String useProperty;// 车辆用途
        private String vendorCer;// 车商证
        private String warningDay;// 预警天数
        private String warrantyMileage;// 保修里程
        private String warrantyTime;// 保修时间

        /**
         * Compares each field with its blank value. Most fields are blank when null or "". carType
         * must equal "2" and vendorCer must equal "-1", and any other value, null included, counts
         * as edited. saleType is blank when null, "" or "1", because && binds tighter than || and
         * groups its two tests together. Example with isNewCar false: carType "2", vendorCer "-1",
         * inventoryState "3", saleType "1" and the rest null gives false. Changing saleType to "5"
         * then gives true.
         */
        public boolean isEdited(boolean isNewCar) {
            boolean inventoryStateEdited;
            if (isNewCar) {
                // For a new car there is no fixed inventory state, so only a non-empty value
                // counts as edited.
                inventoryStateEdited =!TextUtils.isEmpty(inventoryState);
            } else {
                // Otherwise "3" is the only blank value. Null, "" or any other text counts as
                // edited, and calling equals on the literal keeps a null field from throwing.
                inventoryStateEdited = !"3".equals(inventoryState);
            }
            return !TextUtils.isEmpty(belongRegion)
                    || !TextUtils.isEmpty(belongRegionName)
                    || !TextUtils.isEmpty(carProperty)
                    || !("2").equals(carType)
                    || inventoryStateEdited
                    || !TextUtils.isEmpty(maintainRecord)
                    || !TextUtils.isEmpty(region)
                    || !TextUtils.isEmpty(regionName)
                    || !("1").equals(saleType)
                    && !TextUtils.isEmpty(saleType)
                    || !TextUtils.isEmpty(useProperty)
                    || !"-1".equals(vendorCer)
                    || !TextUtils.isEmpty(warningDay)
                    || !TextUtils.isEmpty(warrantyMileage)
                    || !TextUtils.isEmpty(warrantyTime);
        }

        public String getBelongRegion() {
            return belongRegion;
        }

        public void setBelongRegion(String belongRegion) {
            this.belongRegion = belongRegion;
        }

        public String getCarProperty() {
            return carProperty;
        }

        public void setCarProperty(String carProperty) {
            this.carProperty = carProperty;
        }

        /**
         * isEdited treats only "2" as blank for this field, so a caller that wants the section to
         * read as blank has to set it to "2".
         */
        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getInventoryState() {
            return inventoryState;
        }

        /**
         * isEdited reads this value against the new-car flag, so the same stored value can be
         * blank for one kind of record and edited for the other.
         */
        public void setInventoryState(String inventoryState) {
            this.inventoryState = inventoryState;
        }

        public String getMaintainRecord() {
            return maintainRecord;
        }

        public void setMaintainRecord(String maintainRecord) {
            this.maintainRecord = maintainRecord;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getSaleType() {
            return saleType;
        }

        /**
         * Storing null, "" or "1" leaves this field reading as blank in isEdited; any other text
         * marks the section edited.
         */
        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public String getUseProperty() {
            return useProperty;
        }

        public void setUseProperty(String useProperty) {
            this.useProperty = useProperty;
        }

        public String getVendorCer() {
            return vendorCer;
        }

        /**
         * "-1" is the only value isEdited treats as blank for this field, and a null vendorCer
         * counts as edited.
         */
        public void setVendorCer(String vendorCer) {
            this.vendorCer = vendorCer;
        }

        public String getWarningDay() {
            return warningDay;
        }

        public void setWarningDay(String warningDay) {
            this.warningDay = warningDay;
        }

        public String getWarrantyMileage() {
            return warrantyMileage;
        }

        public void setWarrantyMileage(String warrantyMileage) {
            this.warrantyMileage = warrantyMileage;
        }

        public String getWarrantyTime() {
            return warrantyTime;
        }

        public void setWarrantyTime(String warrantyTime) {
            this.warrantyTime = warrantyTime;
        }

        public String getBelongRegionName() {
            return belongRegionName;
        }

        public void setBelongRegionName(String belongRegionName) {
            this.belongRegionName = belongRegionName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }

    /**
     * 销售信息
     */
    public static class SaleInfo implements Serializable {
        /**
         * Prices are kept as text. isEdited only tests whether they are empty, so an entered "0"
         * already counts as a price.
         */
        private String exhibitionPrice;// 展示价
        private String hasTransferFee;// 是否可转让费
        private String networkPrice;// 网络价
        private String saleFloorPrice;// 销售底价
        private String saleManagerFloorPrice;// 销售经理底价
        private String supportInstalment;// 是否支持分期付款
        private String wholesale;// 是否可拆批
        private String wholesaleFloorPrice;// 批发底价

        /**
         * Only the first element feeds getSaleDeputyName and getSaleDeputyId. Any element at all,
         * even a null one, makes isEdited true.
         */
        private List<EntitySaleRepresent> saleDeputyList;//销售代表

        /**
         * Returns the first representative's name, or "" when the list is empty or its first
         * element is null. A present element with a null name returns null. Example: for the list
         * [null, X] the result is "" even though X follows, because only index 0 is read.
         * getSaleDeputyList is called up to three times here, and the first call may create the
         * list.
         */
        public String getSaleDeputyName() {
            if(getSaleDeputyList().size()>0 && getSaleDeputyList().get(0)!=null){
                return getSaleDeputyList().get(0).getSalesName();
            }else{
                return "";
            }
        }
        /**
         * Uses the same first-element rule as getSaleDeputyName, so the name and the id come from
         * the same element as long as the list is not changed between the two calls.
         */
        public String getSaleDeputyId() {
            if(getSaleDeputyList().size()>0 && getSaleDeputyList().get(0)!=null){
                return getSaleDeputyList().get(0).getSalesId();
            }else{
                return "";
            }

        }

        /**
         * Creates the list on first access and keeps it, so the name and id getters and isEdited
         * all see the same instance.
         */
        public List<EntitySaleRepresent> getSaleDeputyList() {
            if (saleDeputyList == null) {
                saleDeputyList = new ArrayList<>();
            }
            return saleDeputyList;
        }

        /**
         * The list is stored as given. If the caller later changes its own list, the deputies seen
         * here change too.
         */
        public void setSaleDeputyList(List<EntitySaleRepresent> saleDeputyList) {
            this.saleDeputyList = saleDeputyList;
        }

        /**
         * Three flag fields have a blank value that depends on the record kind: "-1" for a new
         * car, "0" otherwise. Any other value, null included, counts as edited. Price fields are
         * blank only when null or "", and a non-empty deputy list counts as edited. Example:
         * isNewCar true, all three flags "-1", no prices and no deputies gives false. The same
         * values with isNewCar false give true, because "-1" differs from "0".
         */
        public boolean isEdited(boolean isNewCar) {
            boolean transferEdited = false;
            boolean supportInstalmentEdited = false;
            boolean wholesaleEdited = false;
            if (isNewCar) {
                transferEdited = !"-1".equals(hasTransferFee);
                supportInstalmentEdited = !"-1".equals(supportInstalment);
                wholesaleEdited = !"-1".equals(wholesale);
            } else {
                transferEdited = !"0".equals(hasTransferFee);
                supportInstalmentEdited = !"0".equals(supportInstalment);
                wholesaleEdited = !"0".equals(wholesale);
            }
            // Reading the deputy list here may create an empty list as a side effect. That list
            // still has size 0 and so does not count as edited.
            boolean priceEdited = !TextUtils.isEmpty(exhibitionPrice)
                    || transferEdited
                    || !TextUtils.isEmpty(networkPrice)
                    || !TextUtils.isEmpty(saleFloorPrice)
                    || !TextUtils.isEmpty(saleManagerFloorPrice)
                    || supportInstalmentEdited
                    || !TextUtils.isEmpty(wholesaleFloorPrice)
                    || (getSaleDeputyList().size() > 0)
                    || wholesaleEdited;
            return priceEdited;
        }

        public String getWholesale() {
            return wholesale;
        }

        public void setWholesale(String wholesale) {
            this.wholesale = wholesale;
        }

        public String getExhibitionPrice() {
            return exhibitionPrice;
        }

        public void setExhibitionPrice(String exhibitionPrice) {
            this.exhibitionPrice = exhibitionPrice;
        }

        public String getHasTransferFee() {
            return hasTransferFee;
        }

        public void setHasTransferFee(String hasTransferFee) {
            this.hasTransferFee = hasTransferFee;
        }

        public String getNetworkPrice() {
            return networkPrice;
        }

        public void setNetworkPrice(String networkPrice) {
            this.networkPrice = networkPrice;
        }

        public String getSaleFloorPrice() {
            return saleFloorPrice;
        }

        public void setSaleFloorPrice(String saleFloorPrice) {
            this.saleFloorPrice = saleFloorPrice;
        }

        public String getSaleManagerFloorPrice() {
            return saleManagerFloorPrice;
        }

        public void setSaleManagerFloorPrice(String saleManagerFloorPrice) {
            this.saleManagerFloorPrice = saleManagerFloorPrice;
        }

        public String getSupportInstalment() {
            return supportInstalment;
        }

        public void setSupportInstalment(String supportInstalment) {
            this.supportInstalment = supportInstalment;
        }

        public String getWholesaleFloorPrice() {
            return wholesaleFloorPrice;
        }

        public void setWholesaleFloorPrice(String wholesaleFloorPrice) {
            this.wholesaleFloorPrice = wholesaleFloorPrice;
        }

        /**
         * Holds one sales representative as a name and id pair. SaleInfo reads only the first such
         * entry for its name and id getters.
         */
        public static class EntitySaleRepresent implements Serializable {
            private String salesName;
            private String salesId;

            public String getSalesName() {
                return salesName;
            }

            public void setSalesName(String salesName) {
                this.salesName = salesName;
            }

            public String getSalesId() {
                return salesId;
            }

            public void setSalesId(String salesId) {
                this.salesId = salesId;
            }
        }
    }

    /**
     * 车辆评估
     */
    public static class AssessInfo implements Serializable {
        /**
         * All values are text. isEdited tests most of them for emptiness alone and treats
         * purchaseStatus, purchaseType and visitState by fixed values.
         */
        private String assessPrice;
        private String estimateHostlingCost;
        private String estimateSalePrice;
        private String internalDesc;
        private String purchasePrice;
        /**
         * Starts as "1" instead of null, so a newly built section already carries a status value.
         * isEdited compares it with "4", and only for records that are not new cars.
         */
        private String purchaseStatus = "1";// 收购状态
        private String purchaseTime;
        private String purchaseType;// 收购类型

        private String reservePrice;
        private String saleFloorPrice;
        private String staffId;
        private String transfer;
        private String visitTime;
        private String staffName;
        private String visitState;

        /**
         * purchaseStatus counts only when isNewCar is false, and then any value other than "4" is
         * edited; for a new car it is ignored. purchaseType is blank when null, "" or "1", and
         * visitState is blank when null, "" or "0". Every other field is blank only when null or
         * "". Example: isNewCar true, purchaseType "1", visitState "0" and the rest null gives
         * false. With isNewCar false, purchaseStatus "4" and the same other values, the result is
         * also false.
         */
        public boolean isEdited(boolean isNewCar) {
            boolean purchaseStatusEdited = false;
            if (!isNewCar) {
                purchaseStatusEdited = !"4".equals(purchaseStatus);
            }
            // Both tests are needed. Without the isEmpty check, a null or empty type would differ
            // from "1" and count as edited.
            boolean purchaseTypeEdited = !"1".equals(purchaseType) && !TextUtils.isEmpty(purchaseType);
            // Follows the same pattern with "0" as the blank value, so a visitState of null, "" or
            // "0" reads as untouched.
            boolean visitStateEdited = !"0".equals(visitState) && !TextUtils.isEmpty(visitState);

            return !TextUtils.isEmpty(assessPrice)
                    || !TextUtils.isEmpty(estimateHostlingCost)
                    || !TextUtils.isEmpty(estimateSalePrice)
                    || !TextUtils.isEmpty(internalDesc)
                    || !TextUtils.isEmpty(purchasePrice)
                    || purchaseStatusEdited
                    || !TextUtils.isEmpty(purchaseTime)
                    || purchaseTypeEdited
                    || !TextUtils.isEmpty(reservePrice)
                    || !TextUtils.isEmpty(saleFloorPrice)
                    || !TextUtils.isEmpty(staffId)
                    || !TextUtils.isEmpty(staffName)
                    || !TextUtils.isEmpty(transfer)
                    || visitStateEdited
                    || !TextUtils.isEmpty(visitTime);
        }

        public String getVisitState() {
            return visitState;
        }

        public void setVisitState(String visitState) {
            this.visitState = visitState;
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

        public String getEstimateSalePrice() {
            return estimateSalePrice;
        }

        public void setEstimateSalePrice(String estimateSalePrice) {
            this.estimateSalePrice = estimateSalePrice;
        }

        /**
         * Separate from the top-level EvaluationModel internal note. A non-empty value here marks
         * only the assessment section as edited.
         */
        public String getInternalDesc() {
            return internalDesc;
        }

        public void setInternalDesc(String internalDesc) {
            this.internalDesc = internalDesc;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getPurchaseStatus() {
            return purchaseStatus;
        }

        /**
         * Passing null replaces the starting "1". For a record that is not a new car, null differs
         * from "4" and counts as edited.
         */
        public void setPurchaseStatus(String purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public String getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public void setReservePrice(String reservePrice) {
            this.reservePrice = reservePrice;
        }

        public String getSaleFloorPrice() {
            return saleFloorPrice;
        }

        public void setSaleFloorPrice(String saleFloorPrice) {
            this.saleFloorPrice = saleFloorPrice;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getTransfer() {
            return transfer;
        }

        public void setTransfer(String transfer) {
            this.transfer = transfer;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }
    }

    /**
     * 手续证件
     */
    public static class ProcedureInfo implements Serializable {
        /**
         * Each deadline is stored as a Date field and a Time field. isEdited checks both halves
         * separately, so either one being non-empty marks the section edited.
         */
        private String annualInspectionDueDate;
        private String annualInspectionDueTime;
        private String commercialInsuranceAmount;// 商业保险金额
        private String commercialInsuranceDueDate;// 商业保险到期日
        private String commercialInsuranceDueTime;//商业保险到期时间
        private String compulsoryInsuranceDueDate;// 交强险到期日
        private String compulsoryInsuranceDueTime;//交强险到期时间

        private String drivingLicense;// 行驶证
        private String instruction;// 说明书
        private String maintenanceManual;// 保养手册
        private String newCarGuarantee;// 新车保证书
        private String newCarInvoice;// 新车发票
        private String periodicMaintenance;// 保养记录
        private String purchaseTax;// 购置税
        private String registrationCard;// 登记证
        private String tollChargeDueDate;
        private String tollChargeDueTime;
        private String transferTime;// 过户次数
        private String vehicleAndVesselTaxDueDate;
        private String vehicleAndVesselTaxDueTime;


        /**
         * Runs a plain emptiness test over all twenty fields, with no new-car flag and no special
         * blank values. Null or "" is blank, and anything else, even "0" or a space, is edited.
         */
        public boolean isEdited() {
            return !TextUtils.isEmpty(annualInspectionDueDate)
                    || !TextUtils.isEmpty(commercialInsuranceAmount)
                    || !TextUtils.isEmpty(commercialInsuranceDueDate)
                    || !TextUtils.isEmpty((compulsoryInsuranceDueDate))
                    || !TextUtils.isEmpty(drivingLicense)
                    || !TextUtils.isEmpty(instruction)
                    || !TextUtils.isEmpty(maintenanceManual)
                    || !TextUtils.isEmpty(newCarGuarantee)
                    || !TextUtils.isEmpty(newCarInvoice)
                    || !TextUtils.isEmpty(periodicMaintenance)
                    || !TextUtils.isEmpty(purchaseTax)
                    || !TextUtils.isEmpty(registrationCard)
                    || !TextUtils.isEmpty(tollChargeDueDate)
                    || !TextUtils.isEmpty(transferTime)
                    || !TextUtils.isEmpty(vehicleAndVesselTaxDueDate)
                    || !TextUtils.isEmpty(annualInspectionDueTime)
                    || !TextUtils.isEmpty(compulsoryInsuranceDueTime)
                    || !TextUtils.isEmpty(commercialInsuranceDueTime)
                    || !TextUtils.isEmpty(vehicleAndVesselTaxDueTime)
                    || !TextUtils.isEmpty(tollChargeDueTime);
        }

        /**
         * All fields start null, so an instance built here, including one made by getProcedure,
         * reports isEdited false.
         */
        public ProcedureInfo() {
        }


        public String getAnnualInspectionDueTime() {
            return annualInspectionDueTime;
        }

        public void setAnnualInspectionDueTime(String annualInspectionDueTime) {
            this.annualInspectionDueTime = annualInspectionDueTime;
        }

        public String getCompulsoryInsuranceDueTime() {
            return compulsoryInsuranceDueTime;
        }

        public void setCompulsoryInsuranceDueTime(String compulsoryInsuranceDueTime) {
            this.compulsoryInsuranceDueTime = compulsoryInsuranceDueTime;
        }

        public String getCommercialInsuranceDueTime() {
            return commercialInsuranceDueTime;
        }

        public void setCommercialInsuranceDueTime(String commercialInsuranceDueTime) {
            this.commercialInsuranceDueTime = commercialInsuranceDueTime;
        }

        public String getVehicleAndVesselTaxDueTime() {
            return vehicleAndVesselTaxDueTime;
        }

        public void setVehicleAndVesselTaxDueTime(String vehicleAndVesselTaxDueTime) {
            this.vehicleAndVesselTaxDueTime = vehicleAndVesselTaxDueTime;
        }

        public String getTollChargeDueTime() {
            return tollChargeDueTime;
        }

        public void setTollChargeDueTime(String tollChargeDueTime) {
            this.tollChargeDueTime = tollChargeDueTime;
        }

        public String getAnnualInspectionDueDate() {
            return annualInspectionDueDate;
        }

        public void setAnnualInspectionDueDate(String annualInspectionDueDate) {
            this.annualInspectionDueDate = annualInspectionDueDate;
        }

        public String getCommercialInsuranceAmount() {
            return commercialInsuranceAmount;
        }

        public void setCommercialInsuranceAmount(String commercialInsuranceAmount) {
            this.commercialInsuranceAmount = commercialInsuranceAmount;
        }

        public String getCommercialInsuranceDueDate() {
            return commercialInsuranceDueDate;
        }

        public void setCommercialInsuranceDueDate(String commercialInsuranceDueDate) {
            this.commercialInsuranceDueDate = commercialInsuranceDueDate;
        }

        public String getCompulsoryInsuranceDueDate() {
            return compulsoryInsuranceDueDate;
        }

        public void setCompulsoryInsuranceDueDate(String compulsoryInsuranceDueDate) {
            this.compulsoryInsuranceDueDate = compulsoryInsuranceDueDate;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public String getMaintenanceManual() {
            return maintenanceManual;
        }

        public void setMaintenanceManual(String maintenanceManual) {
            this.maintenanceManual = maintenanceManual;
        }

        public String getNewCarGuarantee() {
            return newCarGuarantee;
        }

        public void setNewCarGuarantee(String newCarGuarantee) {
            this.newCarGuarantee = newCarGuarantee;
        }

        public String getNewCarInvoice() {
            return newCarInvoice;
        }

        public void setNewCarInvoice(String newCarInvoice) {
            this.newCarInvoice = newCarInvoice;
        }

        public String getPeriodicMaintenance() {
            return periodicMaintenance;
        }

        public void setPeriodicMaintenance(String periodicMaintenance) {
            this.periodicMaintenance = periodicMaintenance;
        }

        public String getPurchaseTax() {
            return purchaseTax;
        }

        public void setPurchaseTax(String purchaseTax) {
            this.purchaseTax = purchaseTax;
        }

        public String getRegistrationCard() {
            return registrationCard;
        }

        public void setRegistrationCard(String registrationCard) {
            this.registrationCard = registrationCard;
        }

        public String getTollChargeDueDate() {
            return tollChargeDueDate;
        }

        public void setTollChargeDueDate(String tollChargeDueDate) {
            this.tollChargeDueDate = tollChargeDueDate;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public void setTransferTime(String transferTime) {
            this.transferTime = transferTime;
        }

        public String getVehicleAndVesselTaxDueDate() {
            return vehicleAndVesselTaxDueDate;
        }

        public void setVehicleAndVesselTaxDueDate(String vehicleAndVesselTaxDueDate) {
            this.vehicleAndVesselTaxDueDate = vehicleAndVesselTaxDueDate;
        }


    }

    /**
     * 车主信息
     */
    public static class ProprietaryInfo implements Serializable {
        private String address;
        private String bankCardNumber;// 银行卡
        private String customerType;// 客户类型
        /**
         * The minimum and maximum are independent strings. This class stores both as given and
         * does not compare them.
         */
        private String heartPriceMax;// 心理价格最大值
        private String heartPriceMin;// 心理价格最小值
        private String identityNo;// 身份证号
        private String mobile;// 联系方式
        private String name;// 车主名字
        private String openingBank;// 开户行
        private String otherAccount;// 其他
        private String payee;// 收款人
        private String sellCarGrade;// 售车意向等级
        private String source;// 车源/客户来源

        /**
         * Runs an emptiness test over every owner field. There are no fixed blank values, so a
         * fresh instance reports false, and the new-car flag plays no part.
         */
        public boolean isEdited() {
            return !TextUtils.isEmpty(address)
                    || !TextUtils.isEmpty(bankCardNumber)
                    || !TextUtils.isEmpty(customerType)
                    || !TextUtils.isEmpty(heartPriceMax)
                    || !TextUtils.isEmpty(heartPriceMin)
                    || !TextUtils.isEmpty(identityNo)
                    || !TextUtils.isEmpty(mobile)
                    || !TextUtils.isEmpty(name)
                    || !TextUtils.isEmpty(openingBank)
                    || !TextUtils.isEmpty(otherAccount)
                    || !TextUtils.isEmpty(payee)
                    || !TextUtils.isEmpty(sellCarGrade)
                    || !TextUtils.isEmpty(source);
        }

        public ProprietaryInfo() {
        }


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getHeartPriceMax() {
            return heartPriceMax;
        }

        public void setHeartPriceMax(String heartPriceMax) {
            this.heartPriceMax = heartPriceMax;
        }

        public String getHeartPriceMin() {
            return heartPriceMin;
        }

        public void setHeartPriceMin(String heartPriceMin) {
            this.heartPriceMin = heartPriceMin;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getOtherAccount() {
            return otherAccount;
        }

        public void setOtherAccount(String otherAccount) {
            this.otherAccount = otherAccount;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getSellCarGrade() {
            return sellCarGrade;
        }

        public void setSellCarGrade(String sellCarGrade) {
            this.sellCarGrade = sellCarGrade;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }


    /**
     * 车辆基本信息
     */
    public static class BasicInfo implements Serializable {


        /**
         * Ids and their display names are stored side by side (brandId and brandName, seriesId and
         * seriesName, motorcycleTypeId and motorcycleTypeName) and set independently. Nothing in
         * this class keeps a pair consistent.
         */
        private String seriesId;// 车系id
        /**
         * companyId is the one field isEdited does not read, so setting it alone leaves the
         * section reading as blank.
         */
        private String companyId;// 公司id
        private String bodyColorId;
        private String brandId;// 品牌ID
        private String firstLicenseTag;// 首次上牌时间
        private String interiorColorId;
        private String keyNum;// 车钥匙数量
        private String licencePlateNum;// 车牌数字
        private String manufactureDate;// 出厂日期
        private String motorcycleTypeId;// 车型ID
        private String newCarPrice;// 新车报价
        private String odographNum;
        private String plusPretend;
        private String vinCode;

        private String brandName;// 品牌名称
        private String motorcycleTypeName;// 车型名称
        private String seriesName;// 车系名称
        /**
         * The nested configuration is reached through getConfiguration, which creates it on
         * demand, so isEdited can always call into it.
         */
        private CarParamConfig configuration;
        private String maintenance;// 保养记录
        public String getMaintenance() {
            return maintenance;
        }

        /**
         * Runs an emptiness test over the basic fields plus the nested configuration's own
         * isEdited, with maintenance checked last. The call creates an empty CarParamConfig when
         * none was set, but only if no earlier field was already non-empty, because || stops at
         * the first true.
         */
        public boolean isEdited() {
            return !TextUtils.isEmpty(bodyColorId)
                    || !TextUtils.isEmpty(brandId)
                    || !TextUtils.isEmpty(brandName)
                    || !TextUtils.isEmpty((firstLicenseTag))
                    || !TextUtils.isEmpty((interiorColorId))
                    || !TextUtils.isEmpty(keyNum)
                    || !TextUtils.isEmpty(licencePlateNum)
                    || !TextUtils.isEmpty(manufactureDate)
                    || !TextUtils.isEmpty(motorcycleTypeId)
                    || !TextUtils.isEmpty(motorcycleTypeName)
                    || !TextUtils.isEmpty(newCarPrice)
                    || !TextUtils.isEmpty(odographNum)
                    || !TextUtils.isEmpty(plusPretend)
                    || !TextUtils.isEmpty(seriesId)
                    || !TextUtils.isEmpty(seriesName)
                    || !TextUtils.isEmpty(vinCode)
                    || getConfiguration().isEdited()
                    || !TextUtils.isEmpty(maintenance);

        }

        /**
         * All fields start null, and the configuration is created later by getConfiguration, so a
         * new instance reads as unedited.
         */
        public BasicInfo() {
        }

        public void setMaintenance(String maintenance) {
            this.maintenance = maintenance;
        }

        public String getBodyColorId() {
            return bodyColorId;
        }

        public void setBodyColorId(String bodyColorId) {
            this.bodyColorId = bodyColorId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getFirstLicenseTag() {
            return firstLicenseTag;
        }

        public void setFirstLicenseTag(String firstLicenseTag) {
            this.firstLicenseTag = firstLicenseTag;
        }

        public String getInteriorColorId() {
            return interiorColorId;
        }

        public void setInteriorColorId(String interiorColorId) {
            this.interiorColorId = interiorColorId;
        }

        public String getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(String keyNum) {
            this.keyNum = keyNum;
        }

        public String getLicencePlateNum() {
            return licencePlateNum;
        }

        public void setLicencePlateNum(String licencePlateNum) {
            this.licencePlateNum = licencePlateNum;
        }

        public String getManufactureDate() {
            return manufactureDate;
        }

        public void setManufactureDate(String manufactureDate) {
            this.manufactureDate = manufactureDate;
        }

        public String getMotorcycleTypeId() {
            return motorcycleTypeId;
        }

        public void setMotorcycleTypeId(String motorcycleTypeId) {
            this.motorcycleTypeId = motorcycleTypeId;
        }

        public String getNewCarPrice() {
            return newCarPrice;
        }

        public void setNewCarPrice(String newCarPrice) {
            this.newCarPrice = newCarPrice;
        }

        public String getOdographNum() {
            return odographNum;
        }

        public void setOdographNum(String odographNum) {
            this.odographNum = odographNum;
        }

        public String getPlusPretend() {
            return plusPretend;
        }

        public void setPlusPretend(String plusPretend) {
            this.plusPretend = plusPretend;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getVinCode() {
            return vinCode;
        }

        public void setVinCode(String vinCode) {
            this.vinCode = vinCode;
        }

        /**
         * Creates and keeps an empty CarParamConfig, whose isEdited is false, so a record with no
         * configuration reads as unedited in this part.
         */
        public CarParamConfig getConfiguration() {
            if (configuration == null) {
                configuration = new CarParamConfig();
            }
            return configuration;
        }

        /**
         * Accepts null. The next getConfiguration call then creates a fresh empty configuration.
         */
        public void setConfiguration(CarParamConfig configuration) {
            this.configuration = configuration;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getMotorcycleTypeName() {
            return motorcycleTypeName;
        }

        public void setMotorcycleTypeName(String motorcycleTypeName) {
            this.motorcycleTypeName = motorcycleTypeName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }
    }

    /**
     * 配置信息
     */
    public static class CarParamConfig implements Serializable {
        /**
         * Feature flags and specs are all text with no fixed blank value, so any non-empty string,
         * "0" included, counts toward isEdited.
         */
        private String abs;
        private String admissionType;
        private String airCondition;
        private String bodyId;// 车身结构
        private String centralLock;// 中控门锁
        private String cruiseControl;// 定速巡航
        private String drivingForm;// 驱动形式
        private String dvd;
        private String eba;
        private String electricFrontSeatControl;// 前座电动座椅
        private String electricRearviewMirrorControl;// 后视镜电动调节
        private String electricWindow;// 电动车窗
        private String emissionStandard;// 排放标准
        private String esp;// ESP车身稳定控制系统
        private String gearboxType;
        private String leatherSeat;
        private String maximumPassenger;
        private String oilSupplyType;//供油方式
        private String outputVolume;// 排量
        private String pushButtonStart;// 一键启动
        private String remoteKey;// 遥控钥匙
        private String reversingCamera;
        private String reversingRadar;// 倒车雷达
        private String spareTire;
        private String srs;
        private String sunroof;
        private String vehicleNavigation;// 车载导航

        /**
         * Checks all twenty-seven fields for emptiness alone and returns at the first non-empty
         * one.
         */
        public boolean isEdited() {
            return !TextUtils.isEmpty(abs)
                    || !TextUtils.isEmpty(admissionType)
                    || !TextUtils.isEmpty(airCondition)
                    || !TextUtils.isEmpty(bodyId)
                    || !TextUtils.isEmpty(centralLock)
                    || !TextUtils.isEmpty(cruiseControl)
                    || !TextUtils.isEmpty(drivingForm)
                    || !TextUtils.isEmpty(dvd)
                    || !TextUtils.isEmpty(eba)
                    || !TextUtils.isEmpty(electricFrontSeatControl)
                    || !TextUtils.isEmpty(electricRearviewMirrorControl)
                    || !TextUtils.isEmpty(electricWindow)
                    || !TextUtils.isEmpty(emissionStandard)
                    || !TextUtils.isEmpty(esp)
                    || !TextUtils.isEmpty(gearboxType)
                    || !TextUtils.isEmpty(leatherSeat)
                    || !TextUtils.isEmpty(maximumPassenger)
                    || !TextUtils.isEmpty(oilSupplyType)
                    || !TextUtils.isEmpty(outputVolume)
                    || !TextUtils.isEmpty(pushButtonStart)
                    || !TextUtils.isEmpty(remoteKey)
                    || !TextUtils.isEmpty(reversingCamera)
                    || !TextUtils.isEmpty(reversingRadar)
                    || !TextUtils.isEmpty(spareTire)
                    || !TextUtils.isEmpty(srs)
                    || !TextUtils.isEmpty(sunroof)
                    || !TextUtils.isEmpty(vehicleNavigation);

        }

        /**
         * Used by BasicInfo.getConfiguration. All fields start null, so the new instance reads as
         * unedited.
         */
        public CarParamConfig() {
        }

        public String getAbs() {
            return abs;
        }

        public void setAbs(String abs) {
            this.abs = abs;
        }

        public String getAdmissionType() {
            return admissionType;
        }

        public void setAdmissionType(String admissionType) {
            this.admissionType = admissionType;
        }

        public String getAirCondition() {
            return airCondition;
        }

        public void setAirCondition(String airCondition) {
            this.airCondition = airCondition;
        }

        public String getBodyId() {
            return bodyId;
        }

        public void setBodyId(String bodyId) {
            this.bodyId = bodyId;
        }

        public String getCentralLock() {
            return centralLock;
        }

        public void setCentralLock(String centralLock) {
            this.centralLock = centralLock;
        }

        public String getCruiseControl() {
            return cruiseControl;
        }

        public void setCruiseControl(String cruiseControl) {
            this.cruiseControl = cruiseControl;
        }

        public String getDrivingForm() {
            return drivingForm;
        }

        public void setDrivingForm(String drivingForm) {
            this.drivingForm = drivingForm;
        }

        public String getDvd() {
            return dvd;
        }

        public void setDvd(String dvd) {
            this.dvd = dvd;
        }

        public String getEba() {
            return eba;
        }

        public void setEba(String eba) {
            this.eba = eba;
        }

        public String getElectricFrontSeatControl() {
            return electricFrontSeatControl;
        }

        public void setElectricFrontSeatControl(String electricFrontSeatControl) {
            this.electricFrontSeatControl = electricFrontSeatControl;
        }

        public String getElectricRearviewMirrorControl() {
            return electricRearviewMirrorControl;
        }

        public void setElectricRearviewMirrorControl(String electricRearviewMirrorControl) {
            this.electricRearviewMirrorControl = electricRearviewMirrorControl;
        }

        public String getElectricWindow() {
            return electricWindow;
        }

        public void setElectricWindow(String electricWindow) {
            this.electricWindow = electricWindow;
        }

        public String getEmissionStandard() {
            return emissionStandard;
        }

        public void setEmissionStandard(String emissionStandard) {
            this.emissionStandard = emissionStandard;
        }

        public String getEsp() {
            return esp;
        }

        public void setEsp(String esp) {
            this.esp = esp;
        }

        public String getGearboxType() {
            return gearboxType;
        }

        public void setGearboxType(String gearboxType) {
            this.gearboxType = gearboxType;
        }

        public String getLeatherSeat() {
            return leatherSeat;
        }

        public void setLeatherSeat(String leatherSeat) {
            this.leatherSeat = leatherSeat;
        }

        public String getMaximumPassenger() {
            return maximumPassenger;
        }

        public void setMaximumPassenger(String maximumPassenger) {
            this.maximumPassenger = maximumPassenger;
        }

        public String getOilSupplyType() {
            return oilSupplyType;
        }

        public void setOilSupplyType(String oilSupplyType) {
            this.oilSupplyType = oilSupplyType;
        }

        public String getOutputVolume() {
            return outputVolume;
        }

        public void setOutputVolume(String outputVolume) {
            this.outputVolume = outputVolume;
        }

        public String getPushButtonStart() {
            return pushButtonStart;
        }

        public void setPushButtonStart(String pushButtonStart) {
            this.pushButtonStart = pushButtonStart;
        }

        public String getRemoteKey() {
            return remoteKey;
        }

        public void setRemoteKey(String remoteKey) {
            this.remoteKey = remoteKey;
        }

        public String getReversingCamera() {
            return reversingCamera;
        }

        public void setReversingCamera(String reversingCamera) {
            this.reversingCamera = reversingCamera;
        }

        public String getReversingRadar() {
            return reversingRadar;
        }

        public void setReversingRadar(String reversingRadar) {
            this.reversingRadar = reversingRadar;
        }

        public String getSpareTire() {
            return spareTire;
        }

        public void setSpareTire(String spareTire) {
            this.spareTire = spareTire;
        }

        public String getSrs() {
            return srs;
        }

        public void setSrs(String srs) {
            this.srs = srs;
        }

        public String getSunroof() {
            return sunroof;
        }

        public void setSunroof(String sunroof) {
            this.sunroof = sunroof;
        }

        public String getVehicleNavigation() {
            return vehicleNavigation;
        }

        public void setVehicleNavigation(String vehicleNavigation) {
            this.vehicleNavigation = vehicleNavigation;
        }
    }

    /**
     * 营销信息
     */
    public static class SellDescription implements Serializable {
        /**
         * Three plain strings with no default values; isEdited treats each as blank only when null
         * or "".
         */
        private String advertisement;
        private String desc;
        private String officialTelephone;

        /**
         * Reports edited when any of its three strings is non-empty. It has no new-car dependence,
         * so an instance created lazily by getSellDescription reads false.
         */
        public boolean isEdited() {
            return !TextUtils.isEmpty(advertisement)
                    || !TextUtils.isEmpty(desc)
                    || !TextUtils.isEmpty(officialTelephone);
        }

        public String getAdvertisement() {
            return advertisement;
        }

        public void setAdvertisement(String advertisement) {
            this.advertisement = advertisement;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * The value is stored as given and never parsed. isEdited only checks whether it is empty.
         */
        public String getOfficialTelephone() {
            return officialTelephone;
        }

        public void setOfficialTelephone(String officialTelephone) {
            this.officialTelephone = officialTelephone;
        }
    }
}
