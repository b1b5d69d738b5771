/*
 * Groups the request bodies for network calls as static nested classes, each a small holder filled
 * through its constructor; most are write-once, with few setters. The two filter bodies work
 * differently. Each keeps one shared, mutable instance reached through getInstance, whose public
 * fields callers fill in step by step, and clean drops that instance so the next getInstance
 * starts from fresh defaults. PageParamModel supplies paging fields that
 * ReqPurchaseOrderListParamModel inherits.
 */
package com.cyderix.b2b.net.model;

public class ParamBody {
    public static class LoginParamBody {

        private String username;
        private String password;
        private int loginType;
        private String uuid;

        /**
         * Arguments are stored as given; loginType is a primitive, so unlike the three strings it
         * can never be null.
         */
        public LoginParamBody(String username, String password, int loginType, String uuid) {
            this.username = username;
            this.password = password;
            this.loginType = loginType;
            this.uuid = uuid;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    public static class VerifyCodeParamBody {

        private String mobile;

        public VerifyCodeParamBody(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    public static class IndexTopParamBody {

        /**
         * The array is kept by reference, so changes a caller makes to it after construction show
         * up in this body.
         */
        private String[] regionCodeList;

        public IndexTopParamBody(String[] regionCodeList) {
            this.regionCodeList = regionCodeList;
        }
    }

    public static class RushToBuyParamBody {

        /**
         * As in IndexTopParamBody, the array is held by reference, not copied.
         */
        private String[] region;

        public RushToBuyParamBody(String[] region) {
            this.region = region;
        }
    }

    public static class RegisterSimpleParamBody {

        private String mobile;
        private String captcha;

        public RegisterSimpleParamBody(String mobile, String captcha) {
            this.mobile = mobile;
            this.captcha = captcha;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }


    public static class RegisterParamBody {
        private String companyName;//公司名称
        private String staffName;//公司法人
        private String companyType;//公司类别
        private String region;//所在地区
        private String referrerMobile;//推荐人手机号

        /**
         * Parameter order differs from field order: staffName comes before companyName, then
         * region, referrerMobile and companyType last. All five are strings, so swapped arguments
         * still compile and can only be caught by reading the call site.
         */
        public RegisterParamBody(String staffName, String companyName, String region, String referrerMobile, String companyType) {
            this.staffName = staffName;
            this.companyName = companyName;
            this.region = region;
            this.referrerMobile = referrerMobile;
            this.companyType = companyType;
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

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }

    public static class VerifyIdentityParamBody {
        private String name;
        private String identityNo;

        public VerifyIdentityParamBody(String name, String identityNo) {
            this.name = name;
            this.identityNo = identityNo;
        }
    }

    public static class FilterParamBody {
        /**
         * Shared instance, created by the first getInstance call and dropped by clean; because it
         * is static, every caller sees the same filter state until clean runs.
         */
        private static FilterParamBody mInstance = null;
        /**
         * Every filter field starts as null, including pageSize and pageNo, so the caller has to
         * set paging on each fresh instance.
         */
        public String inventoryState, platformCarId, staffId, gearboxType, bodyId, emissionStandard, odographNumMin, odographNumMax,
                purchasePriceMin, purchasePriceMax, networkPriceMin, networkPriceMax, firstLicenseTag, promotionState, isAllocation,
                brandId, seriesId, motorcycleTypeId, pageSize, pageNo, bodyColorId, purchaseType, reviewState, state, fixedRangeMileage,
                purchaseStatus;

        private FilterParamBody() {
        }

        /**
         * Lazily creates the shared body: the first call, or the first call after clean, builds a
         * new one, and later calls return that same object.
         */
        public static FilterParamBody getInstance() {
            if (mInstance == null) {
                mInstance = new FilterParamBody();
            }
            return mInstance;
        }

        /**
         * Only clears the static reference; the object this is called on, and any other reference
         * to it, keeps its field values. Callers must call getInstance again afterwards to work on
         * the fresh, empty filter.
         */
        public void clean() {
            mInstance = null;
        }
    }


    public static class OverhaulFilterBody {
        private static OverhaulFilterBody mInstance = null;
        /**
         * Unlike FilterParamBody, pageSize starts at "20" on every new instance, including the one
         * created after clean; the other fields start as null.
         */
        public String overhaulerId, brandId,
                seriesId, motorcycleTypeId, pageSize = "20", pageNo, carStatus, repairStatus, overhaulStatus;

        private OverhaulFilterBody() {
        }

        public static OverhaulFilterBody getInstance() {
            if (mInstance == null) {
                mInstance = new OverhaulFilterBody();
            }
            return mInstance;
        }

        /**
         * Same reset rule as FilterParamBody.clean: existing references keep their values, and
         * only the next getInstance builds a new body with pageSize back at "20".
         */
        public void clean() {
            mInstance = null;
        }
    }


    public static class ReqRechargeResult {
        private String code;
        private String orderNo;//$-orderNo  充值成功或者失败返回的订单号

        /**
         * Arguments come as (code, orderNo), the reverse of the assignment order below; both are
         * strings, so mixing them up still compiles.
         */
        public ReqRechargeResult(String code, String orderNo) {
            this.orderNo = orderNo;
            this.code = code;
        }
    }


    public static class ReqRechargeModel {
        /**
         * Fixed default set at construction; no constructor argument or setter changes it.
         */
        private String equipmentType = "2"; //用户设备类型
        private String rechargeMoney;//充值金额
        private String rechargeType;//充值类型
        private String result;//用户扫码后返回的支付结果

        /**
         * Only the amount and type are supplied here; equipmentType keeps its fixed default.
         */
        public ReqRechargeModel(String rechargeMoney, String rechargeType) {
            this.rechargeMoney = rechargeMoney;
            this.rechargeType = rechargeType;
        }
    }


    public static class ReqWithDrawalsModel {

        private String withdrawMoney;
        private String withdrawReason;
        private String bankAccountNo;

        /**
         * All three values, including the account number, are kept as plain strings; getters and
         * setters exist only for the amount and the reason.
         */
        public ReqWithDrawalsModel(String withdrawMoney, String withdrawReason, String bankAccountNo) {
            this.withdrawMoney = withdrawMoney;
            this.withdrawReason = withdrawReason;
            this.bankAccountNo = bankAccountNo;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public void setWithdrawMoney(String withdrawMoney) {
            this.withdrawMoney = withdrawMoney;
        }

        public String getWithdrawReason() {
            return withdrawReason;
        }

        public void setWithdrawReason(String withdrawReason) {
            this.withdrawReason = withdrawReason;
        }
    }


    public static class PageParamModel {
        private String pageNo;//$-pageNo  页码
        private String pageSize;//$-pageSize  每页数量

        /**
         * The accessor pair is named page but reads and writes the pageNo field, so code looking
         * for getPageNo will not find it.
         */
        public String getPage() {
            return pageNo;
        }

        public void setPage(String page) {
            this.pageNo = page;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Inherits pageNo and pageSize from PageParamModel and adds the customer filter; all three
     * start as null.
     */
    public static class ReqPurchaseOrderListParamModel extends PageParamModel {
        private String customerId;//$-customerId

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }
    }

    public static class InventoryRetiredParamBody {//退车

        public String carId;  //车辆ID
        public String salesReturnReason;  //退车原因
        public String salesReturnReasonType;  //退车原因类型
        public String operationType;  //操作类型

        /**
         * Arguments are stored in the same order as the fields; all four are public, so callers
         * may also change them after construction.
         */
        public InventoryRetiredParamBody(String carId, String salesReturnReason, String salesReturnReasonType, String operationType) {
            this.carId = carId;
            this.salesReturnReason = salesReturnReason;
            this.salesReturnReasonType = salesReturnReasonType;
            this.operationType = operationType;
        }
    }


    public static class InventoryStateChangeParamBody {

        public String inventoryState;

        public InventoryStateChangeParamBody(String inventoryState) {
            this.inventoryState = inventoryState;
        }
    }

    public static class InventoryAssessBelongChangeParamBody {

        public String assessId;
        public String staffId;

        /**
         * assessId and staffId are both strings, taken in that order, so a swapped call compiles
         * without complaint.
         */
        public InventoryAssessBelongChangeParamBody(String assessId, String staffId) {
            this.assessId = assessId;
            this.staffId = staffId;
        }
    }

    public static class PublishSyncParamBody {
        private String carId;     //车辆编号
        private String platformType; //推送平台

        public PublishSyncParamBody(String carId, String platformType) {
            this.carId = carId;
            this.platformType = platformType;
        }
    }

    public static class CollectLocationInfo {
        private String latitude;//纬度数值
        private String longitude;//经度数值
        private String eventType;//触发时机类型

        /**
         * Takes eventType first, then latitude and longitude, unlike the field order; coordinates
         * are passed as text, so their number formatting is up to the caller.
         */
        public CollectLocationInfo(String eventType, String latitude, String longitude) {
            this.eventType = eventType;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
