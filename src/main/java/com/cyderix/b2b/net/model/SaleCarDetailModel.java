/*
 * Holds the detail of one car sale: order id, remark, picture lists and four nested parts for
 * order terms, car data, customer and links. The getters for those four parts create an empty
 * object on first read when the field is null and store it, so callers can chain calls such as
 * getCarInfo().getCarId() without null checks. SaleOrderInfo, CarInfo and UrlInfo are nested data
 * holders whose accessors store and return values unchanged.
 */
package com.cyderix.b2b.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable, though SaleOrderInfo is, so only that nested part can be
 * written on its own with Java serialization.
 */
public class SaleCarDetailModel {
    private String salesOrderId;//订单编号

    private SaleOrderInfo salesOrder;
    private CarInfo carInfo;
    private CustomerModel customer;
    private String remark;
    /**
     * Two independent picture lists: materialPictrue holds PicModel objects and materialPic holds
     * plain strings. Setting one does not update the other, and both getters return null when
     * unset.
     */
    private List<PicModel> materialPictrue;

    private List<String> materialPic;

    private UrlInfo url;

    /**
     * A separate saleDateStr also exists in SaleOrderInfo; the two are distinct fields and are not
     * kept in sync.
     */
    private String saleDateStr;

    /**
     * Lazy default: a null url is replaced by a new empty UrlInfo that is stored, so this getter
     * never returns null, though the fields of what it returns may all be null.
     */
    public UrlInfo getUrl() {
        if (url == null) {
            url = new UrlInfo();
        }
        return url;
    }

    /**
     * Passing null is allowed; the next getUrl call then creates a fresh empty UrlInfo.
     */
    public void setUrl(UrlInfo url) {
        this.url = url;
    }

    /**
     * Same lazy default as getUrl: returns a stored empty CarInfo when none was set, so repeated
     * calls return the same object.
     */
    public CarInfo getCarInfo() {
        if (carInfo == null) {
            carInfo = new CarInfo();
        }
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Same lazy default; the empty CustomerModel created here is kept, so changes made to it
     * through this getter persist in this object.
     */
    public CustomerModel getCustomer() {
        if (customer == null) {
            customer = new CustomerModel();
        }
        return customer;
    }

    public void setCustomer(CustomerModel customer) {
        this.customer = customer;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    /**
     * Same lazy default, so reading the order terms of a detail with no order yields an empty
     * SaleOrderInfo whose fields are all null, not a NullPointerException.
     */
    public SaleOrderInfo getSalesOrder() {
        if (salesOrder == null) {
            salesOrder = new SaleOrderInfo();
        }
        return salesOrder;
    }

    public void setSalesOrder(SaleOrderInfo salesOrder) {
        this.salesOrder = salesOrder;
    }

    /**
     * Unlike the four nested parts, the plain string and list getters return null when nothing was
     * set.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<PicModel> getMaterialPictrue() {
        return materialPictrue;
    }

    public void setMaterialPictrue(List<PicModel> materialPictrue) {
        this.materialPictrue = materialPictrue;
    }

    public List<String> getMaterialPic() {
        return materialPic;
    }

    public void setMaterialPic(List<String> materialPic) {
        this.materialPic = materialPic;
    }

    /**
     * Reads the outer saleDateStr only; the order-level date is reached through
     * getSalesOrder().getSaleDateStr().
     */
    public String getSaleDateStr() {
        return saleDateStr;
    }

    public void setSaleDateStr(String saleDateStr) {
        this.saleDateStr = saleDateStr;
    }

    /**
     * Order terms held as strings. Several values come as a code plus a display name:
     * payType/payTypeName, salesType/salesTypeName, transfer/transferName, payStatus/payStatusName
     * and salesMan/salesManName. Each pair is stored separately, and setting one member does not
     * change its partner.
     */
    public static class SaleOrderInfo implements Serializable {

        private String payType;
        private String transfer;
        private String salesMan;
        private String mortgageServiceCharge;//$-mortgageServiceCharge 抵押服务费

        /**
         * All amounts are strings, so null or empty values must be handled before adding, and they
         * must be parsed: "3000" + "1200" as text gives "30001200", not 4200.
         */
        private String commercialInsuranceAmount;//$-commercialInsuranceAmount    商业保险金额
        private String compulsoryInsuranceAmount;//$-compulsoryInsuranceAmount   交强险金额
        private String installationAmount;//$-installationAmount    安装金额 (用户增值服务)
        private String qualityGuaranteeAmount;//$-qualityGuaranteeAmount  质保金额 (用户增值服务)
        private String otherAmount;//$-otherAmount    其他金额 (用户增值服务)
        private String mortgageAmount;//$-mortgageAmount 抵押金额
        private String insuranceCompany;//$insuranceCompany 保险公司
        /**
         * The stage count, monthly repayment and down payment are all text, so checking a loan
         * total needs all three parsed: "12" stages at "1500" a month gives 18000 before the down
         * payment.
         */
        private String mortgageTotalStageNumber;//$-mortgageTotalStageNumber 总期数
        private String mortgageCompany;//$-mortgageCompany  抵押公司
        private String repaymentAmountPerMonth;//$-repaymentAmountPerMonth  月还款额
        private String downPayment;//$-downPayment  首付


        private String reservePrice;//$-reservePrice   预留价格
        private String payTypeName;//$-payTypeName   付款方式名称
        private String salesType;//$-salesType   销售方式
        private String salesTypeName;//$-salesTypeName   销售方式名称
        private String transferName;//$-transferName     过户收费名称

        private String salesReturnDate;//$-salesReturnDate
        private String salesReturnReason;//$-salesReturnReason

        private String saleDateStr;
        /**
         * Despite the Double in its name, the strike price is held as a string, so comparing it
         * with reservePrice needs parsing first.
         */
        private String strikePriceDouble;//$-strikePriceDouble   成交价
        private String salesManName;//$-salesManName   销售名称
        private String payStatus;//付款状态
        private String payStatusName;

        /**
         * A string code; this class defines no set of allowed values for it, so any value a caller
         * sets is stored as given.
         */
        private String operationType;  //退车类型

        private String paymentMoney; //回款金额

        public String getPaymentMoney() {
            return paymentMoney;
        }

        public void setPaymentMoney(String paymentMoney) {
            this.paymentMoney = paymentMoney;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getStrikePriceDouble() {
            return strikePriceDouble;
        }

        public void setStrikePriceDouble(String strikePriceDouble) {
            this.strikePriceDouble = strikePriceDouble;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public void setReservePrice(String reservePrice) {
            this.reservePrice = reservePrice;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getMortgageCompany() {
            return mortgageCompany;
        }

        public void setMortgageCompany(String mortgageCompany) {
            this.mortgageCompany = mortgageCompany;
        }

        public String getDownPayment() {
            return downPayment;
        }

        public void setDownPayment(String downPayment) {
            this.downPayment = downPayment;
        }

        public String getMortgageAmount() {
            return mortgageAmount;
        }

        public void setMortgageAmount(String mortgageAmount) {
            this.mortgageAmount = mortgageAmount;
        }

        public String getMortgageTotalStageNumber() {
            return mortgageTotalStageNumber;
        }

        public void setMortgageTotalStageNumber(String mortgageTotalStageNumber) {
            this.mortgageTotalStageNumber = mortgageTotalStageNumber;
        }

        public String getRepaymentAmountPerMonth() {
            return repaymentAmountPerMonth;
        }

        public void setRepaymentAmountPerMonth(String repaymentAmountPerMonth) {
            this.repaymentAmountPerMonth = repaymentAmountPerMonth;
        }

        public String getInsuranceCompany() {
            return insuranceCompany;
        }

        public void setInsuranceCompany(String insuranceCompany) {
            this.insuranceCompany = insuranceCompany;
        }

        public String getTransfer() {
            return transfer;
        }

        public void setTransfer(String transfer) {
            this.transfer = transfer;
        }

        public String getSalesType() {
            return salesType;
        }

        public void setSalesType(String salesType) {
            this.salesType = salesType;
        }

        public String getSalesMan() {
            return salesMan;
        }

        public void setSalesMan(String salesMan) {
            this.salesMan = salesMan;
        }

        public String getMortgageServiceCharge() {
            return mortgageServiceCharge;
        }

        public void setMortgageServiceCharge(String mortgageServiceCharge) {
            this.mortgageServiceCharge = mortgageServiceCharge;
        }

        public String getCommercialInsuranceAmount() {
            return commercialInsuranceAmount;
        }

        public void setCommercialInsuranceAmount(String commercialInsuranceAmount) {
            this.commercialInsuranceAmount = commercialInsuranceAmount;
        }

        public String getCompulsoryInsuranceAmount() {
            return compulsoryInsuranceAmount;
        }

        public void setCompulsoryInsuranceAmount(String compulsoryInsuranceAmount) {
            this.compulsoryInsuranceAmount = compulsoryInsuranceAmount;
        }

        public String getInstallationAmount() {
            return installationAmount;
        }

        public void setInstallationAmount(String installationAmount) {
            this.installationAmount = installationAmount;
        }

        public String getQualityGuaranteeAmount() {
            return qualityGuaranteeAmount;
        }

        public void setQualityGuaranteeAmount(String qualityGuaranteeAmount) {
            this.qualityGuaranteeAmount = qualityGuaranteeAmount;
        }

        public String getOtherAmount() {
            return otherAmount;
        }

        public void setOtherAmount(String otherAmount) {
            this.otherAmount = otherAmount;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getSalesTypeName() {
            return salesTypeName;
        }

        public void setSalesTypeName(String salesTypeName) {
            this.salesTypeName = salesTypeName;
        }

        public String getTransferName() {
            return transferName;
        }

        public void setTransferName(String transferName) {
            this.transferName = transferName;
        }

        public String getSaleDateStr() {
            return saleDateStr;
        }

        public void setSaleDateStr(String saleDateStr) {
            this.saleDateStr = saleDateStr;
        }

        public String getSalesManName() {
            return salesManName;
        }

        public void setSalesManName(String salesManName) {
            this.salesManName = salesManName;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        public void setPayStatusName(String payStatusName) {
            this.payStatusName = payStatusName;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getSalesReturnReason() {
            return salesReturnReason;
        }

        public void setSalesReturnReason(String salesReturnReason) {
            this.salesReturnReason = salesReturnReason;
        }

        public String getSalesReturnDate() {
            return salesReturnDate;
        }

        public void setSalesReturnDate(String salesReturnDate) {
            this.salesReturnDate = salesReturnDate;
        }
    }

    /**
     * Car summary for the sale. Its salesManName is a separate field from
     * SaleOrderInfo.salesManName, and the two can differ. It is not Serializable, unlike
     * SaleOrderInfo.
     */
    public static class CarInfo {//$-carInfo   车辆信息
        private String carId;//$-carId 车辆编号

        private String brandDescription;//$-brandDescription   车型简要描述
        private String firstLicenseTag;//$-firstLicenseTag       首次上牌时间
        /**
         * Mileage is text, so it keeps whatever unit or formatting the source used.
         */
        private String odographNum;//$-odographNum                 表显里程
        private String headImage;//$-headImage                 车辆头图
        private String staffName;//$-staffName                   店名
        private String motormaster;//$-motormaster               驾驭员
        private String salesManName;//$-salesManName             销售员名称
        private String purchaser;//$-purchaser                   购买人


        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getBrandDescription() {
            return brandDescription;
        }

        public void setBrandDescription(String brandDescription) {
            this.brandDescription = brandDescription;
        }

        /**
         * The first licence date is held as text in whatever format the source sends, so date
         * comparisons need parsing first.
         */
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

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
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
            return salesManName;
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
    }

    /**
     * Link holder for the sale; both fields are plain strings with no URL validation, and the
     * empty instance that getUrl creates has both set to null.
     */
    public static class UrlInfo {//$-url    网址
        private String salesDescriptionUrl;//$-salesDescriptionUrl    销售描述链接
        private String purchaseInfoPhotoUrl;//$-purchaseInfoPhotoUrl   购车信息(打印)

        public String getPurchaseInfoPhotoUrl() {
            return purchaseInfoPhotoUrl;
        }

        public void setPurchaseInfoPhotoUrl(String purchaseInfoPhotoUrl) {
            this.purchaseInfoPhotoUrl = purchaseInfoPhotoUrl;
        }

        public String getSalesDescriptionUrl() {
            return salesDescriptionUrl;
        }

        public void setSalesDescriptionUrl(String salesDescriptionUrl) {
            this.salesDescriptionUrl = salesDescriptionUrl;
        }
    }

}
