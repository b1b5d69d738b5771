/*
 * Holds the login response as a tree of Java beans: the outer object carries the account type and
 * token plus four sections. EntityAccountContent holds company and account data, EntityUserContent
 * the user's profile, EntityResource per-action permission flags, and a RespStaffBaseInfo holds a
 * staff record. With Gson's default field naming, the capitalised field names are the JSON keys.
 * EntityResource instead reads its flags from the keys given in its SerializedName annotations.
 * Most account and user values stay as the strings received; a few helpers turn a "1" code into a
 * boolean or a numeric string into an int, returning false or 0 instead of throwing. Every class
 * here implements Serializable, so a tree can go through Java serialization as long as each object
 * it reaches is serializable as well.
 */
package com.cyderix.b2b.net.entity;

import com.google.gson.annotations.SerializedName;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;

import java.io.Serializable;

/**
 * Root of the login result. The getters hand out the stored nested objects themselves, not copies,
 * so changing a returned section changes this object too.
 */
public class EntityLoginInfo implements Serializable {

    /**
     * Names start with capitals so that, under Gson's default naming, they bind to the response
     * keys as spelled; renaming a field changes which key fills it.
     */
    private String AccountType;
    private RespStaffBaseInfo PaiAccountDetail;
    /**
     * These three sections have no lazy default, unlike PaiAccountDetail, so their getters return
     * null whenever the response left them out.
     */
    private EntityAccountContent AccountContent;
    private EntityUserContent UserContent;
    private EntityResource Resource;
    private String Token;

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public RespStaffBaseInfo getPaiAccountDetail() {
        // Creates and stores an empty RespStaffBaseInfo when none is held, so callers can chain
        // calls on the result without a null check. Later calls return that same instance. Passing
        // null to the setter only makes the next get create a fresh empty one.
        if (PaiAccountDetail == null) {
            PaiAccountDetail = new RespStaffBaseInfo();
        }
        return PaiAccountDetail;
    }

    public void setPaiAccountDetail(RespStaffBaseInfo paiAccountDetail) {
        PaiAccountDetail = paiAccountDetail;
    }

    public EntityAccountContent getAccountContent() {
        return AccountContent;
    }

    public void setAccountContent(EntityAccountContent accountContent) {
        AccountContent = accountContent;
    }

    public EntityUserContent getUserContent() {
        return UserContent;
    }

    public void setUserContent(EntityUserContent userContent) {
        UserContent = userContent;
    }

    public EntityResource getResource() {
        return Resource;
    }

    public void setResource(EntityResource resource) {
        Resource = resource;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }


    /**
     * Static nested, so it can be created without an outer instance. Yes/no options arrive as
     * string codes and are read through the boolean helpers below.
     */
    public static class EntityAccountContent implements Serializable {

        /**
         * The two codes IsSigned holds; they are Strings, so compare them with equals against
         * getIsSigned rather than with ==.
         */
        public static final String NOT_SIGNED_TODAY = "0";// 今天未签到
        public static final String SIGNED_IN_TODAY = "1";// 今天已签到

        private String Currency;
        private String isjddealer;
        private String DVAId;
        /**
         * The only int field in this class, so a missing DVAType reads as 0 rather than null.
         */
        private int DVAType;
        private String WBCount;
        private String CompanyFullName;
        private String CompanyShortName;
        private String MajorBrand;
        private String PvcId;
        private String PvcName;
        private String CityId;
        private String CityName;
        private String CompanyAddress;
        private String PostalCode;
        private String FaxNum;
        private String Phone;
        /**
         * The balance stays as text, so a value must be parsed before any arithmetic on it.
         */
        private String UbBalance;
        private String IsWarrantyProfile;
        private String RecentValidateUB;
        private String CompanyIntroduction;
        /**
         * URLs here and below are stored exactly as received; nothing in this class checks or
         * encodes them.
         */
        private String StoreUrl;
        private String MemberType;
        private String MemberAccount;
        private String IsCanMarket;
        private String IsVip;
        private String LinkManStatus;
        private String IsMaiChePower;
        private String IsB2BPower;
        private String B2BUrl;
        private String MerchantType;  //厂商类型 0:非厂商（具备查档能力）  1：厂商（不具备查档能力）
        private String cansigned;  //是否可签到 1：可签到
        /**
         * Held as the raw string from setMessageid, but read back as an int through getMessageid,
         * so the getter and setter types differ.
         */
        private String messageid;
        private String companyimage;  //企业店铺图片Url
        private String vincodeneed;  //发车刷车搜索商家店铺时,二手车VIN 是否需要 1标识必填
        private String UcarDetailUrl;
        private String PeccancyUrl;  //请求的查档页面Url

        /**
         * Holds one of the NOT_SIGNED_TODAY or SIGNED_IN_TODAY codes. Unlike cansigned, there is
         * no boolean helper for it.
         */
        private String IsSigned; //当前账号今天是否签到  0:未签到  1:已签到
        /**
         * A day count kept as text; convert it before comparing or adding.
         */
        private String SignedDays; //已签到天数

        private String CarPurpose;  //购车用途权限  0:无   1:有

        public String getMerchantType() {
            return MerchantType;
        }

        public void setMerchantType(String merchantType) {
            MerchantType = merchantType;
        }

        /**
         * True only for the exact string "1". Null, "0", "" and " 1" all give false. Calling
         * equals on the literal keeps a null field from throwing.
         */
        public boolean canSign(){
            return "1".equals(cansigned);
        }

        public String getCansigned() {
            return cansigned;
        }

        public void setCansigned(String cansigned) {
            this.cansigned = cansigned;
        }

        /**
         * Parses the stored string on every call, with no caching. Any failure is swallowed and
         * yields 0: a null, empty, non-numeric or out-of-int-range value. A real id of 0 therefore
         * looks the same as a bad one. Example: "42" gives 42, while "4.2" and " 42" give 0, since
         * parseInt does not trim.
         */
        public int getMessageid() {
            int messageid = 0;
            try {
                messageid = Integer.parseInt(this.messageid);
            }catch (Exception e){
            }
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public String getCompanyimage() {
            return companyimage;
        }

        public void setCompanyimage(String companyimage) {
            this.companyimage = companyimage;
        }

        public String getVincodeneed() {
            return vincodeneed;
        }

        public void setVincodeneed(String vincodeneed) {
            this.vincodeneed = vincodeneed;
        }

        public boolean isVinCodeNeed(){
            // Same exact-"1" rule as canSign, so null or any other code means the VIN is not
            // marked as required.
            return "1".equals(vincodeneed);
        }

        public String getIsjddealer() {
            return isjddealer;
        }

        public void setIsjddealer(String isjddealer) {
            this.isjddealer = isjddealer;
        }

        public String getIsSigned() {
            return IsSigned;
        }

        public String getSignedDays() {
            return SignedDays;
        }

        public void setIsSigned(String isSigned) {
            IsSigned = isSigned;
        }

        public void setSignedDays(String signedDays) {
            SignedDays = signedDays;
        }

        public String getPeccancyUrl() {
            return PeccancyUrl;
        }

        public void setPeccancyUrl(String peccancyUrl) {
            PeccancyUrl = peccancyUrl;
        }

        public String getWBCount() {
            return WBCount;
        }

        public void setWBCount(String WBCount) {
            this.WBCount = WBCount;
        }

        /**
         * Converts the raw IsMaiChePower code, which getIsMaiChePower still returns unchanged;
         * only "1" counts as having the permission.
         */
        public boolean isMaichePower() {
            return "1".equals(IsMaiChePower);
        }

        /**
         * Same rule for IsB2BPower: null, "0" or any value other than "1" gives false.
         */
        public boolean isB2BPower() {
            return "1".equals(IsB2BPower);
        }

        public String getDVAId() {
            return DVAId;
        }

        public void setDVAId(String DVAId) {
            this.DVAId = DVAId;
        }

        public String getCompanyFullName() {
            return CompanyFullName;
        }

        public void setCompanyFullName(String companyFullName) {
            CompanyFullName = companyFullName;
        }

        public String getCompanyShortName() {
            return CompanyShortName;
        }

        public void setCompanyShortName(String companyShortName) {
            CompanyShortName = companyShortName;
        }

        public String getMajorBrand() {
            return MajorBrand;
        }

        public void setMajorBrand(String majorBrand) {
            MajorBrand = majorBrand;
        }

        public String getPvcId() {
            return PvcId;
        }

        public void setPvcId(String pvcId) {
            PvcId = pvcId;
        }

        public String getPvcName() {
            return PvcName;
        }

        public void setPvcName(String pvcName) {
            PvcName = pvcName;
        }

        public String getCityId() {
            return CityId;
        }

        public void setCityId(String cityId) {
            CityId = cityId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            CompanyAddress = companyAddress;
        }

        public String getPostalCode() {
            return PostalCode;
        }

        public void setPostalCode(String postalCode) {
            PostalCode = postalCode;
        }

        public String getFaxNum() {
            return FaxNum;
        }

        public void setFaxNum(String faxNum) {
            FaxNum = faxNum;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getUbBalance() {
            return UbBalance;
        }

        public void setUbBalance(String ubBalance) {
            UbBalance = ubBalance;
        }

        public String getRecentValidateUB() {
            return RecentValidateUB;
        }

        public void setRecentValidateUB(String recentValidateUB) {
            RecentValidateUB = recentValidateUB;
        }

        public String getCompanyIntroduction() {
            return CompanyIntroduction;
        }

        public void setCompanyIntroduction(String companyIntroduction) {
            CompanyIntroduction = companyIntroduction;
        }

        public String getStoreUrl() {
            return StoreUrl;
        }

        public void setStoreUrl(String storeUrl) {
            StoreUrl = storeUrl;
        }

        public String getMemberType() {
            return MemberType;
        }

        public void setMemberType(String memberType) {
            MemberType = memberType;
        }

        public String getMemberAccount() {
            return MemberAccount;
        }

        public void setMemberAccount(String memberAccount) {
            MemberAccount = memberAccount;
        }

        public String getIsCanMarket() {
            return IsCanMarket;
        }

        public void setIsCanMarket(String isCanMarket) {
            IsCanMarket = isCanMarket;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }

        public String getIsWarrantyProfile() {
            return IsWarrantyProfile;
        }

        public void setIsWarrantyProfile(String isWarrantyProfile) {
            IsWarrantyProfile = isWarrantyProfile;
        }

        /**
         * 是否有平行车档案查询权限
         */
        public boolean isWarrantyProfile() {
            // Exact match on "1", so a null or missing IsWarrantyProfile counts as no permission.
            return "1".equals(IsWarrantyProfile);
        }

        public int getDVAType() {
            return DVAType;
        }

        public void setDVAType(int DVAType) {
            this.DVAType = DVAType;
        }

        public String getLinkManStatus() {
            return LinkManStatus;
        }

        public void setLinkManStatus(String linkManStatus) {
            LinkManStatus = linkManStatus;
        }

        public String getUcarDetailUrl() {
            return UcarDetailUrl;
        }

        public void setUcarDetailUrl(String ucarDetailUrl) {
            UcarDetailUrl = ucarDetailUrl;
        }

        public String getIsMaiChePower() {
            return IsMaiChePower;
        }

        public void setIsMaiChePower(String isMaiChePower) {
            IsMaiChePower = isMaiChePower;
        }

        public String getIsB2BPower() {
            return IsB2BPower;
        }

        public void setIsB2BPower(String isB2BPower) {
            IsB2BPower = isB2BPower;
        }

        public String getB2BUrl() {
            return B2BUrl;
        }

        public void setB2BUrl(String b2BUrl) {
            B2BUrl = b2BUrl;
        }

        public String getCarPurpose() {
            return CarPurpose;
        }

        public void setCarPurpose(String carPurpose) {
            CarPurpose = carPurpose;
        }

        /**
         * Boolean view of CarPurpose: "1" gives true, while "0", null or anything else gives
         * false. getCarPurpose still returns the raw code.
         */
        public boolean getCarPurposePermission(){
            return "1".equals(CarPurpose);
        }

        public String getCurrency() {
            return Currency;
        }

        public void setCurrency(String currency) {
            Currency = currency;
        }
    }

    /**
     * Inner and not static, so creating one with new needs an enclosing EntityLoginInfo instance.
     * Every value is an unparsed string, and LastLoginDate keeps whatever format the server sent.
     */
    public class EntityUserContent implements Serializable {
        private String UserId;
        private String UserName;
        private String LastLoginDate;
        private String Email;
        private String MobilePhone;
        private String UserAvatar;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getLastLoginDate() {
            return LastLoginDate;
        }

        public void setLastLoginDate(String lastLoginDate) {
            LastLoginDate = lastLoginDate;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            MobilePhone = mobilePhone;
        }

        public String getUserAvatar() {
            return UserAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            UserAvatar = userAvatar;
        }
    }

    /**
     * Permission switches for car-listing and company-profile actions. Each field is bound to an
     * opaque JSON key through SerializedName, so the Java names can change freely, but each
     * annotation value must stay exactly as the server sends it.
     */
    public class EntityResource implements Serializable {
        /**
         * A flag whose key is missing from the response keeps false, which reads as no permission;
         * every boolean below behaves the same way.
         */
        @SerializedName(value = "e450209e-63d5-421b-a73f-a884c7804778")
        private boolean isPublishCar;  // 发布车源(如：发布车源是否有权限，传true：有权限；传false：无权限)

        @SerializedName(value = "6400ed08-ecd4-4ac7-b920-d93d046026ed")
        private boolean isDelQuestionCar; // 删除残车（如删除刷车车源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "6533e1b5-5632-4233-9964-d0349bf16ccc")
        private boolean isModifyShowingCar; // 修改在售车源（如修改在售车源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "1473cefa-afc6-446c-8c0f-247317db9b1b")
        private boolean isDelCar;  // 删除在售车源（如删除在售车源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "2011419a-c6c9-4846-a002-6a3e2af47dfd")
        private boolean isSoldCar; // （如出售在售车源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "8fa2d50b-644a-427f-8043-c43e60115e3e")
        private boolean isAddedCar; // （如新增在售车源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "44b81eb5-c36a-4848-aed3-addea4ca1d99")
        private boolean isModifyWaitCar; // 修改待发布车源（如修改待发布车源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "f91e98da-b971-4ddf-b274-7be3581de740")
        private boolean isDelWaitCar; // 删除待发布车源（如删除待发布车源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "678d49d8-2681-4eb5-b098-37b72d4babdc")
        private boolean isSoldWaitCar; // 出售待发布车源（如出售待发布源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "4f5a55aa-37d6-4ae2-b110-e481e5fd2067")
        private boolean isModifyCheckCar; // 修改核对车源（如修改核对源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "1f17de6f-585e-4a8d-968b-50a3ad4b0d09")
        private boolean isDelCheckCar; // 删除核对车源（如删除核对源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "0a3bdce8-8f53-42f8-9181-65c9017a6c83")
        private boolean isModifyQuestionCar; // 修改残车（如修改残车是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "ccf1b042-2bff-443a-bd57-9447ad56f9f2")
        private boolean isFirmAuthenticate;    //（如企业是否需要认证，传true：需要认证；传false：无需认证）

        @SerializedName(value = "d6f2855f-01e3-42e5-be3c-3c5ee826eb4e")
        private boolean isDelWaitPublishCar;  // （如删除待发布源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "c05daeca-b351-4ed9-9c82-9e70a2adcbf0")
        private boolean isModifyWaitPublishCar; // （如修改待发布源是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "dd66d4be-7351-4af5-a40e-93434eb83f57")
        private boolean isCompanySpeicalService; // （如设置企业优势服务是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "e9cc22a8-d690-4645-9818-a08b45b3f9bc")
        private boolean isCompanyInfo; // （如编辑企业基本信息是否有权限，传true：有权限；传false：无权限）

        @SerializedName(value = "ddf04848-6a11-48cb-95f2-db5555f6c3ca")
        private boolean isCompanyContactSet; // 企业联系信息设置

        @SerializedName(value = "7620330b-5d67-4c7b-9e8b-781c52624f76")
        private boolean isCarRefresh; //（如车源刷新是否有权限，传true：有权限；传false：无权限）

        /**
         * The only int entry, read through getIsSoldMaxCount. A missing key leaves it 0, so a
         * limit of zero cannot be told apart from one that was not sent.
         */
        @SerializedName(value = "7ea90c1d-6740-8b80-4a78-c8db86b301bc")
        private int isSoldMaxCount; //  每天可出售车源数量

        public boolean isCompanyContactSet() {
            return isCompanyContactSet;
        }

        public void setIsCompanyContactSet(boolean isCompanyContactSet) {
            this.isCompanyContactSet = isCompanyContactSet;
        }

        public boolean isCompanyInfo() {
            return isCompanyInfo;
        }

        public void setIsCompanyInfo(boolean isCompanyInfo) {
            this.isCompanyInfo = isCompanyInfo;
        }

        public boolean isCompanySpeicalService() {
            return isCompanySpeicalService;
        }

        public void setIsCompanySpeicalService(boolean isCompanySpeicalService) {
            this.isCompanySpeicalService = isCompanySpeicalService;
        }

        public boolean isCarRefresh() {
            return isCarRefresh;
        }

        public void setIsCarRefresh(boolean isCarRefresh) {
            this.isCarRefresh = isCarRefresh;
        }

        public boolean isPublishCar() {
            return isPublishCar;
        }

        public void setIsPublishCar(boolean isPublishCar) {
            this.isPublishCar = isPublishCar;
        }

        public boolean isModifyShowingCar() {
            return isModifyShowingCar;
        }

        public void setIsModifyShowingCar(boolean isModifyShowingCar) {
            this.isModifyShowingCar = isModifyShowingCar;
        }

        public boolean isDelCar() {
            return isDelCar;
        }

        public void setIsDelCar(boolean isDelCar) {
            this.isDelCar = isDelCar;
        }

        public boolean isSoldCar() {
            return isSoldCar;
        }

        public void setIsSoldCar(boolean isSoldCar) {
            this.isSoldCar = isSoldCar;
        }

        public boolean isAddedCar() {
            return isAddedCar;
        }

        public void setIsAddedCar(boolean isAddedCar) {
            this.isAddedCar = isAddedCar;
        }

        public boolean isModifyWaitCar() {
            return isModifyWaitCar;
        }

        public void setIsModifyWaitCar(boolean isModifyWaitCar) {
            this.isModifyWaitCar = isModifyWaitCar;
        }

        public boolean isDelWaitCar() {
            return isDelWaitCar;
        }

        public void setIsDelWaitCar(boolean isDelWaitCar) {
            this.isDelWaitCar = isDelWaitCar;
        }

        public boolean isSoldWaitCar() {
            return isSoldWaitCar;
        }

        public void setIsSoldWaitCar(boolean isSoldWaitCar) {
            this.isSoldWaitCar = isSoldWaitCar;
        }

        public boolean isModifyCheckCar() {
            return isModifyCheckCar;
        }

        public void setIsModifyCheckCar(boolean isModifyCheckCar) {
            this.isModifyCheckCar = isModifyCheckCar;
        }

        public boolean isDelCheckCar() {
            return isDelCheckCar;
        }

        public void setIsDelCheckCar(boolean isDelCheckCar) {
            this.isDelCheckCar = isDelCheckCar;
        }

        public boolean isModifyQuestionCar() {
            return isModifyQuestionCar;
        }

        public void setIsModifyQuestionCar(boolean isModifyQuestionCar) {
            this.isModifyQuestionCar = isModifyQuestionCar;
        }

        public boolean isDelQuestionCar() {
            return isDelQuestionCar;
        }

        public void setIsDelQuestionCar(boolean isDelQuestionCar) {
            this.isDelQuestionCar = isDelQuestionCar;
        }

        public boolean isFirmAuthenticate() {
            return isFirmAuthenticate;
        }

        public void setIsFirmAuthenticate(boolean isFirmAuthenticate) {
            this.isFirmAuthenticate = isFirmAuthenticate;
        }

        public boolean isModifyWaitPublishCar() {
            return isModifyWaitPublishCar;
        }

        public void setIsModifyWaitPublishCar(boolean isModifyWaitPublishCar) {
            this.isModifyWaitPublishCar = isModifyWaitPublishCar;
        }

        public boolean isDelWaitPublishCar() {
            return isDelWaitPublishCar;
        }

        public void setIsDelWaitPublishCar(boolean isDelWaitPublishCar) {
            this.isDelWaitPublishCar = isDelWaitPublishCar;
        }

        public int getIsSoldMaxCount() {
            return isSoldMaxCount;
        }

        public void setIsSoldMaxCount(int isSoldMaxCount) {
            this.isSoldMaxCount = isSoldMaxCount;
        }
    }

    /**
     * An id, name and on/off status. Like the other inner classes, creating one with new needs an
     * EntityLoginInfo instance.
     */
    public class EntityBusiness implements Serializable {

        /**
         * Until set, BId is 0, BName is null and BStatus is false.
         */
        private int BId;
        private String BName;
        private boolean BStatus;

        public int getBId() {
            return BId;
        }

        public void setBId(int BId) {
            this.BId = BId;
        }

        public String getBName() {
            return BName;
        }

        public void setBName(String BName) {
            this.BName = BName;
        }

        public boolean isBStatus() {
            return BStatus;
        }

        public void setBStatus(boolean BStatus) {
            this.BStatus = BStatus;
        }
    }

}
