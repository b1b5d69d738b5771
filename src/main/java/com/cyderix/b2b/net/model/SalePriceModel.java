/*
 * Holds the price figures of one car as text fields with plain accessors, and implements
 * Serializable so an instance can be written out with Java serialization. Only the transfer price
 * getter does more than return its field: it swaps an empty value for a display placeholder and
 * stores that placeholder back in the field. All other getters return null when their field was
 * never set.
 */
package com.cyderix.b2b.net.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the version id of the serialized form is computed from the
 * class structure, and adding or removing fields changes it.
 */
public class SalePriceModel implements Serializable {

    /**
     * id
     */
    private String id;
    /**
     * 车辆id
     */
    private String carId;
    /**
     * 是否支持代理分期 // 0：不支持代理分期，1：支持代理分期
     */
    private String supportInstalment;
    /**
     * 总代理价
     */
    private String totalPrice;
    /**
     * 采购成本
     */
    private String purchasePrice;
    /**
     * 是否含过户费 0：含过户费 1：不含过户费
     */
    private String hasTransferFee;

    /**
     * 批发底价
     */
    private String wholesaleFloorPrice;

    /**
     * 销售底价
     */
    private String saleFloorPrice;

    /**
     * 销售主管底价
     */
    private String saleManagerFloorPrice;

    /**
     * 店面展示价
     */
    private String exhibitionPrice;

    /**
     * 网络报价
     */
    private String networkPrice;

    /**
     * 整备费用
     */
    private String overhaulPrice;

    /**
     * 过户费用
     */
    private String transferPrice;

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so both become the placeholder,
     * while text of only spaces is kept. The placeholder is written into the field as well as
     * returned, so the object keeps it after this call. For example, setTransferPrice("") followed
     * by getTransferPrice() leaves transferPrice equal to "--", and a later serialization carries
     * that value.
     */
    public String getTransferPrice() {
        if(TextUtils.isEmpty(transferPrice)){
            transferPrice = "--";
        }
        return transferPrice;
    }

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public String getOverhaulPrice() {
        return overhaulPrice;
    }

    public void setOverhaulPrice(String overhaulPrice) {
        this.overhaulPrice = overhaulPrice;
    }

    public String getNetworkPrice() {
        return networkPrice;
    }

    public void setNetworkPrice(String networkPrice) {
        this.networkPrice = networkPrice;
    }

    public String getExhibitionPrice() {
        return exhibitionPrice;
    }

    public void setExhibitionPrice(String exhibitionPrice) {
        this.exhibitionPrice = exhibitionPrice;
    }

    public String getSaleManagerFloorPrice() {
        return saleManagerFloorPrice;
    }

    public void setSaleManagerFloorPrice(String saleManagerFloorPrice) {
        this.saleManagerFloorPrice = saleManagerFloorPrice;
    }

    public String getSaleFloorPrice() {
        return saleFloorPrice;
    }

    public void setSaleFloorPrice(String saleFloorPrice) {
        this.saleFloorPrice = saleFloorPrice;
    }

    public String getWholesaleFloorPrice() {
        return wholesaleFloorPrice;
    }

    public void setWholesaleFloorPrice(String wholesaleFloorPrice) {
        this.wholesaleFloorPrice = wholesaleFloorPrice;
    }

    /**
     * The fee flag is kept as text, so compare it with equals against the codes rather than
     * parsing it or using ==.
     */
    public String getHasTransferFee() {
        return hasTransferFee;
    }

    public void setHasTransferFee(String hasTransferFee) {
        this.hasTransferFee = hasTransferFee;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupportInstalment() {
        return supportInstalment;
    }

    public void setSupportInstalment(String supportInstalment) {
        this.supportInstalment = supportInstalment;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
