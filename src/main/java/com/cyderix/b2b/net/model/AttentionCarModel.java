/*
 * Describes one followed brand, or a brand with one series, and carries a flag for brand-level
 * entries; the constructor that is used decides whether the series fields are filled.
 */
package com.cyderix.b2b.net.model;

/**
 * @描述 关注车辆
 */
public class AttentionCarModel {
    /**
     * 品牌id
     */
    private String brandId;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 车系名称
     */
    private String serialsName;
    /**
     * 车系id
     */
    private String serialsId;
    /**
     * 是否品牌
     */
    private boolean isBrand;

    /**
     * Brand-only entry: serialsName and serialsId stay null, and isBrand stays false until
     * setBrand is called.
     */
    public AttentionCarModel(String brandId, String brandName) {
        this.brandId = brandId;
        this.brandName = brandName;
    }

    /**
     * Brand-plus-series entry; isBrand is not set here and keeps its default of false.
     */
    public AttentionCarModel(String brandId, String brandName, String serialsName, String serialsId) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.serialsName = serialsName;
        this.serialsId = serialsId;
    }

    /**
     * True only when brandId is exactly "0"; a null brandId gives false.
     */
    public boolean isAllBrand() {
        return "0".equals(brandId);
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSerialsName() {
        return serialsName;
    }

    public void setSerialsName(String serialsName) {
        this.serialsName = serialsName;
    }

    public String getSerialsId() {
        return serialsId;
    }

    public void setSerialsId(String serialsId) {
        this.serialsId = serialsId;
    }

    /**
     * isBrand() and setBrand() both work on the field isBrand, following the boolean accessor
     * pattern.
     */
    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean isBrand) {
        this.isBrand = isBrand;
    }
}
