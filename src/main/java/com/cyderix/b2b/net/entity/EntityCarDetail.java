/*
 * Holds one car's full record, adding its own fields to those of EntityCarReferencePrice, and
 * makes it Parcelable by writing the whole object as one Gson JSON string and parsing it back the
 * same way. Gson maps fields by name and includes the superclass's fields, so the JSON keys and
 * the parcel contents follow the field names below. Most values are strings; the exceptions are
 * eight boolean flags, the int uCarType and the EntityNetPic picture fields.
 */
package com.cyderix.b2b.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;
import java.util.ArrayList;

/**
 * A car of the dealer's stock as the dealer API describes it. It travels between screens as an
 * Intent extra, parcelled as its JSON.
 */
public class EntityCarDetail extends EntityCarReferencePrice implements Parcelable {
    /**
     * Must stay in step with writeToParcel: it reads back the single string written there and
     * parses it as this class, with a fresh Gson on each call.
     */
    public static final Parcelable.Creator<EntityCarDetail> CREATOR = new Parcelable.Creator<EntityCarDetail>() {
        @Override
        public EntityCarDetail createFromParcel(Parcel source) {
            // Gson fills fields by key and leaves a field at its Java default when its key is
            // absent; e.g. JSON without "vin" gives a null vin, and without "warranty" a false
            // warranty.
            return new Gson().fromJson(source.readString(), EntityCarDetail.class);
        }

        @Override
        public EntityCarDetail[] newArray(int size) {
            // Only the array is made; its slots stay null until the Parcel code fills them.
            return new EntityCarDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds only a string, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-static, non-transient field of this class and of
        // EntityCarReferencePrice, omitting nulls by default, so nested pictures and lists travel
        // inside the one string; flags is not used.
        dest.writeString(new Gson().toJson(this));
    }


    /**
     * Each field name is its JSON key in both directions, so renaming a field without a mapping
     * drops that value from parsing and from parcels; e.g. b2BPrice is read and written under
     * "b2BPrice".
     */
    private boolean authenticated;
    /**
     * Prices are kept as the text received; nothing here parses them or checks their form.
     */
    private String b2BPrice;
    private String carId;
    private String carIntroduction;
    private String carMsg;
    private String carName;
    private String carPurpose;
    private String carSerialId;
    private String carTitle;
    private String carmsgdate;
    /**
     * Holds JSON text as a plain string; in a parcel it is escaped inside the outer JSON and comes
     * back as the same text.
     */
    private String checkReportJson;
    /**
     * Declared as List while picList is an ArrayList; Gson fills both with ArrayList instances.
     */
    private List<EntityNetPic> chkImageInfo;
    private String color;
    private String createtime;
    /**
     * A single picture object, null when the JSON has none for it.
     */
    private EntityNetPic driveLicensePic;
    private String drivingMileage;
    /**
     * A boolean missing from the JSON reads as false, the same as an explicit false.
     */
    private boolean exWarranty;
    /**
     * Dates stay as strings; nothing here parses, compares or checks them.
     */
    private String examineExpireDate;
    private boolean freeTransfer;
    private String insuranceExpireDate;
    /**
     * Gson reads fields, so the key is "isLicensed" though the getter is getIsLicensed.
     */
    private boolean isLicensed;
    private String jdurl;
    /**
     * Id and name are separate fields; nothing here keeps them consistent.
     */
    private String licenseCityId;
    private String licenseCityName;
    private String licenseProviceId;
    private String licensedTime;
    private String linkMan;
    private String maintainRecord;
    private String masterBrandId;
    private String mobilePhone;
    private String msiteurl;
    private String noCardReason;
    /**
     * Null until set or parsed, so callers must check before iterating; an empty JSON array gives
     * an empty list.
     */
    private ArrayList<EntityNetPic> picList;
    private String salePrice;
    private boolean tranferagent;
    /**
     * An int, so a missing key reads as 0, which looks the same as a sent 0.
     */
    private int uCarType;
    private String ucarUrl;
    private String ucarserialnumber;
    /**
     * The VIN is stored as given; no length or character check happens here.
     */
    private String vin;
    private boolean warranty;
    private String wburl;
    private String weixinurl;
    private boolean ensure;
    private boolean problem;
    /**
     * Serialized like every other field, so a value set here is kept when the car is parcelled
     * between screens.
     */
    private String driveLicenseLocalPath;
    private String exhaust;
    private String gearBoxType;
    private String yearType;

    /**
     * Boolean getters mix get and is prefixes (isEnsure, isProblem); that matters to tools that
     * find properties by getter name, not to Gson, which reads fields.
     */
    public boolean getAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public String getB2BPrice() {
        return b2BPrice;
    }

    public void setB2BPrice(String b2BPrice) {
        this.b2BPrice = b2BPrice;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarIntroduction() {
        return carIntroduction;
    }

    public void setCarIntroduction(String carIntroduction) {
        this.carIntroduction = carIntroduction;
    }

    public String getCarMsg() {
        return carMsg;
    }

    public void setCarMsg(String carMsg) {
        this.carMsg = carMsg;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarPurpose() {
        return carPurpose;
    }

    public void setCarPurpose(String carPurpose) {
        this.carPurpose = carPurpose;
    }

    public String getCarSerialId() {
        return carSerialId;
    }

    public void setCarSerialId(String carSerialId) {
        this.carSerialId = carSerialId;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getCarmsgdate() {
        return carmsgdate;
    }

    public void setCarmsgdate(String carmsgdate) {
        this.carmsgdate = carmsgdate;
    }

    public String getCheckReportJson() {
        return checkReportJson;
    }

    public void setCheckReportJson(String checkReportJson) {
        this.checkReportJson = checkReportJson;
    }

    public List<EntityNetPic> getChkImageInfo() {
        return chkImageInfo;
    }

    public void setChkImageInfo(List<EntityNetPic> chkImageInfo) {
        this.chkImageInfo = chkImageInfo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public EntityNetPic getDriveLicensePic() {
        return driveLicensePic;
    }

    public void setDriveLicensePic(EntityNetPic driveLicensePic) {
        this.driveLicensePic = driveLicensePic;
    }

    public String getDrivingMileage() {
        return drivingMileage;
    }

    public void setDrivingMileage(String drivingMileage) {
        this.drivingMileage = drivingMileage;
    }

    public boolean getExWarranty() {
        return exWarranty;
    }

    public void setExWarranty(boolean exWarranty) {
        this.exWarranty = exWarranty;
    }

    public String getExamineExpireDate() {
        return examineExpireDate;
    }

    public void setExamineExpireDate(String examineExpireDate) {
        this.examineExpireDate = examineExpireDate;
    }

    public boolean getFreeTransfer() {
        return freeTransfer;
    }

    public void setFreeTransfer(boolean freeTransfer) {
        this.freeTransfer = freeTransfer;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        this.insuranceExpireDate = insuranceExpireDate;
    }

    public boolean getIsLicensed() {
        return isLicensed;
    }

    public void setIsLicensed(boolean isLicensed) {
        this.isLicensed = isLicensed;
    }

    public String getJdurl() {
        return jdurl;
    }

    public void setJdurl(String jdurl) {
        this.jdurl = jdurl;
    }

    public String getLicenseCityId() {
        return licenseCityId;
    }

    public void setLicenseCityId(String licenseCityId) {
        this.licenseCityId = licenseCityId;
    }

    public String getLicenseCityName() {
        return licenseCityName;
    }

    public void setLicenseCityName(String licenseCityName) {
        this.licenseCityName = licenseCityName;
    }

    public String getLicenseProviceId() {
        return licenseProviceId;
    }

    public void setLicenseProviceId(String licenseProviceId) {
        this.licenseProviceId = licenseProviceId;
    }

    public String getLicensedTime() {
        return licensedTime;
    }

    public void setLicensedTime(String licensedTime) {
        this.licensedTime = licensedTime;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getMaintainRecord() {
        return maintainRecord;
    }

    public void setMaintainRecord(String maintainRecord) {
        this.maintainRecord = maintainRecord;
    }

    public String getMasterBrandId() {
        return masterBrandId;
    }

    public void setMasterBrandId(String masterBrandId) {
        this.masterBrandId = masterBrandId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMsiteurl() {
        return msiteurl;
    }

    public void setMsiteurl(String msiteurl) {
        this.msiteurl = msiteurl;
    }

    public String getNoCardReason() {
        return noCardReason;
    }

    public void setNoCardReason(String noCardReason) {
        this.noCardReason = noCardReason;
    }

    /**
     * Returns the live list, so changes by the caller alter this car and what is parcelled next.
     */
    public ArrayList<EntityNetPic> getPicList() {
        return picList;
    }

    /**
     * Keeps the caller's list itself rather than a copy of it.
     */
    public void setPicList(ArrayList<EntityNetPic> picList) {
        this.picList = picList;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public boolean getTranferagent() {
        return tranferagent;
    }

    public void setTranferagent(boolean tranferagent) {
        this.tranferagent = tranferagent;
    }

    /**
     * The getter writes a capital U, but the JSON key stays "uCarType".
     */
    public int getUCarType() {
        return uCarType;
    }

    public void setUCarType(int uCarType) {
        this.uCarType = uCarType;
    }

    public String getUcarUrl() {
        return ucarUrl;
    }

    public void setUcarUrl(String ucarUrl) {
        this.ucarUrl = ucarUrl;
    }

    public String getUcarserialnumber() {
        return ucarserialnumber;
    }

    public void setUcarserialnumber(String ucarserialnumber) {
        this.ucarserialnumber = ucarserialnumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public boolean getWarranty() {
        return warranty;
    }

    public void setWarranty(boolean warranty) {
        this.warranty = warranty;
    }

    public String getWburl() {
        return wburl;
    }

    public void setWburl(String wburl) {
        this.wburl = wburl;
    }

    public String getWeixinurl() {
        return weixinurl;
    }

    public void setWeixinurl(String weixinurl) {
        this.weixinurl = weixinurl;
    }

    public boolean isEnsure() {
        return ensure;
    }

    public void setEnsure(boolean ensure) {
        this.ensure = ensure;
    }

    public boolean isProblem() {
        return problem;
    }

    public void setProblem(boolean problem) {
        this.problem = problem;
    }

    /**
     * Returns whatever was last set or parsed; nothing here checks that the path exists.
     */
    public String getDriveLicenseLocalPath() {
        return driveLicenseLocalPath;
    }

    public void setDriveLicenseLocalPath(String driveLicenseLocalPath) {
        this.driveLicenseLocalPath = driveLicenseLocalPath;
    }

    public String getExhaust() {
        return exhaust;
    }

    public void setExhaust(String exhaust) {
        this.exhaust = exhaust;
    }

    public String getGearBoxType() {
        return gearBoxType;
    }

    public void setGearBoxType(String gearBoxType) {
        this.gearBoxType = gearBoxType;
    }

    public String getYearType() {
        return yearType;
    }

    public void setYearType(String yearType) {
        this.yearType = yearType;
    }
}
