/*
 * Groups request-parameter classes as static nested types inside ParamBody, which has no fields or
 * methods of its own. Most are holders filled by constructors or setters. OverhaulFilterBody and
 * FilterParamBody are different: each is a lazily created shared instance with public fields that
 * callers fill, read and later drop with clean(). PageParamModel carries paging values that
 * ReqPurchaseOrderListParamModel inherits. No class validates or converts its values, and every
 * value except loginType is a String, so callers format numbers and flags before setting them.
 */
package com.cyderix.b2b.model;

/**
 * <p/>
 * Class: ParamBody
 * Function: 参数实体类
 */
public class ParamBody {

    /**
     * Class: LoginParamBody
     * Function: 登录参数实体类
     */
    public static class LoginParamBody {
        private String username;
        private String password;
        /**
         * As an int, loginType is 0 unless the four-argument constructor or setLoginType sets it.
         */
        private int loginType;
        private String uuid;

        public LoginParamBody() {
        }

        /**
         * this() runs the empty no-argument constructor, so only username is set here; password
         * and uuid stay null and loginType stays 0.
         */
        public LoginParamBody(String username) {
            this();
            this.username = username;
        }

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

    /**
     * Class: VerifyCodeParamBody
     * Function: 获取验证码参数实体类
     */
    public static class VerifyCodeParamBody {
        private String mobile;

        /**
         * There is no no-argument constructor, so mobile must be given at creation. super() only
         * calls Object's constructor and adds nothing.
         */
        public VerifyCodeParamBody(String mobile) {
            super();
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
         * These fields are private and have no accessors, so they are fixed at construction and
         * cannot be read back through this class.
         */
        private String regionCode;
        private String regionName;

        public IndexTopParamBody(String regionCode, String regionName) {
            this.regionCode = regionCode;
            this.regionName = regionName;
        }
    }


    /**
     * Class: RegisterSimpleParamBody
     * Function: 注册参数实体类
     */
    public static class RegisterSimpleParamBody {
        private String mobile;
        private String captcha;

        /**
         * Both values are required at construction, since this is the only constructor.
         */
        public RegisterSimpleParamBody(String mobile, String captcha) {
            super();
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

    /**
     * Class: RegisterParamBody
     * Function: 注册参数实体类
     */
    public static class RegisterParamBody {
        private String staffName;
        private String companyName;
        private String region;
        /**
         * referrerMobile and companyType are set only by the constructor; unlike the other three
         * fields they have no getter or setter.
         */
        private String referrerMobile;
        private String companyType;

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

    public static class OverhaulFilterBody {
        private OverhaulFilterBody() {
        }

        /**
         * This static reference is shared by every caller, so filter values set by one caller are
         * seen by the next caller of getInstance until clean() runs.
         */
        private static OverhaulFilterBody mInstance;

        public static OverhaulFilterBody getInstance() {
            if (mInstance == null) {
                mInstance = new OverhaulFilterBody();
            }
            return mInstance;
        }


        /**
         * clean() nulls only the static reference and does not reset the object. A caller still
         * holding the old instance keeps its values, while the next getInstance builds a fresh
         * one. Example: set brandId to "5", call clean(), and getInstance().brandId is null while
         * pageSize is back to "20".
         */
        public void clean() {
            mInstance = null;
        }


        public String carStatus;
        public String overhaulStatus;
        public String repairStatus;
        public String overhaulerId;
        public String seriesId;
        public String motorcycleTypeId;
        public String brandId;
        public String pageNo;
        /**
         * This default applies to every new instance, including one built after clean(); pageNo
         * has no default and starts null.
         */
        public String pageSize = "20";
    }


    /**
     * 库存 参数Body 单例
     */
    public static class FilterParamBody {
        /**
         * The private constructor forces creation through getInstance, which builds the object on
         * first use and returns it until clean() runs.
         */
        private FilterParamBody() {
        }

        private static FilterParamBody mInstance;

        public static FilterParamBody getInstance() {
            if (mInstance == null) {
                mInstance = new FilterParamBody();
            }
            return mInstance;
        }

        /**
         * Same reset rule as OverhaulFilterBody, but here pageSize also comes back null, because
         * it has no initializer.
         */
        public void clean() {
            mInstance = null;
        }

        public String staffId;//查询维修负责人使用
        public String state;//0已下架 1在售 3预定 4为寄到 5送检中 6已入库 7锁定 8已售 9删除 11审核中
        public String inventoryState;//库存状态：1归还 2退货 3保留
        public String reviewState;//审核状态：1审核通过 2审核中 3审核驳回
        public String seriesId;//品牌车系id
        public String brandId;//托车品牌id
        public String motorcycleTypeId;//摩托车品牌id
        public String platformCarId;//车型
        public String emissionStandard;//排放标准：1Ⅰ/Ⅱ2Ⅲ3Ⅳ4Ⅴ
        /**
         * Each min/max pair is two independent Strings; nothing checks that both are set or that
         * min is not above max.
         */
        public String purchasePriceMin;//采购价起始
        public String purchasePriceMax;//采购价终点
        public String networkPriceMin;//网络政导价起始
        public String networkPriceMax;//网络政导价终点
        public String odographNumMin;//公里数起始
        public String odographNumMax;//公里数终点
        public String gearboxType;//变速箱类型：1手动2自动3手自一体
        public String bodyId;//车身结构
        public String bodyColorId;//车身颜色
        public String fixedRangeMileage;//上牌里程范围1 0-3万公里 2 3-6万公里 3 6-10万公里 4 10-12万公里 5 12-15万公里
        public String firstLicenseTag;//首牌时间范围 1 半年以内 2 半年-1年 3 1年—2年 4 2年—3年 5 3年—6年 6 6年—10年 7 10年以上
        public String isAllocation;//是否调拨车辆 1是 0否
        public String promotionState;//宣传状态（1: 宣传中 2:未宣传 ）
        public String purchaseStatus;//采购状态(1:采购中(仓库没有登记进入仓库) 2:采购完成 3:采购取消)
        public String purchaseType;//采购类型(8:个人，1：公司)
        public String pageNo;
        public String pageSize;
    }

    /**
     * Class: ReqWithDrawalsModel
     * Function: 提现参数实体类
     */
    public static class ReqWithDrawalsModel {
        private String withdrawMoney;
        private String withdrawReason;

        public ReqWithDrawalsModel(String withdrawMoney, String withdrawReason) {
            this.withdrawMoney = withdrawMoney;
            this.withdrawReason = withdrawReason;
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

    /**
     * 提交充值数据model
     */
    public static class ReqRechargeModel {
        /**
         * rechargeType and equipmentType are fixed by their initializers and have no setters, so
         * every instance carries the same two values and only rechargeMoney varies.
         */
        private String rechargeType = "10";
        private String equipmentType = "2";
        private String rechargeMoney;

        public ReqRechargeModel(String rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

    }

    /**
     * 充值结果数据model
     */
    public static class ReqRechargeResult {
        private String orderNo;
        private String code;

        /**
         * The parameter order is (code, orderNo), the reverse of the field order. Both are
         * Strings, so swapped arguments compile and silently store each value in the other field.
         */
        public ReqRechargeResult(String code, String orderNo) {
            this.orderNo = orderNo;
            this.code = code;
        }
    }

    /**
     * 采购订单列表
     */
    public static class ReqPurchaseOrderListParamModel extends PageParamModel {
        /**
         * Adds customerId to the paging fields inherited from PageParamModel; those stay private
         * to the parent and are reached only through its accessors.
         */
        private String customerId;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

    }

    /**
     * 分页参数model
     */
    public static class PageParamModel {
        /**
         * The field is pageNo, but its accessors are getPage and setPage, so code looking for
         * getPageNo or setPageNo finds neither.
         */
        private String pageNo;
        private String pageSize;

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
     * 库存状态修改参数实体
     */
    public static class InventoryStateChangeParamBody {
        public String inventoryState;

        /**
         * The constructor is the only setter here; the public field can also be overwritten
         * directly afterwards.
         */
        public InventoryStateChangeParamBody(String inventoryState) {
            this.inventoryState = inventoryState;
        }
    }

    /**
     * 销售归还
     */
    public static class InventoryRetiredParamBody {
        public String carId;
        public String salesReturnReason;
        public String salesReturnReasonType;
        public String operationType;

        /**
         * All four arguments are Strings passed by position, so the compiler cannot catch them
         * being given in the wrong order.
         */
        public InventoryRetiredParamBody(String carId, String salesReturnReason, String salesReturnReasonType, String operationType) {
            this.carId = carId;
            this.salesReturnReason = salesReturnReason;
            this.salesReturnReasonType = salesReturnReasonType;
            this.operationType = operationType;
        }
    }

    /**
     * 库存车修改责任人参数实体
     */
    public static class InventoryAssessBelongChangeParamBody {
        public String assessId;
        public String staffId;

        /**
         * Same positional rule: assessId comes first and staffId second, and both are plain
         * Strings.
         */
        public InventoryAssessBelongChangeParamBody(String assessId, String staffId) {
            this.assessId = assessId;
            this.staffId = staffId;
        }
    }


}
