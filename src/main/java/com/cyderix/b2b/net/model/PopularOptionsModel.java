/*
 * Describes one popular-option entry by brand, type, price range and picture, all as strings. The
 * three constructors fill none, one or four fields. brandId and picUrl are set only through their
 * setters.
 */
package com.cyderix.b2b.net.model;

public class PopularOptionsModel {
    public PopularOptionsModel() {
    }

    public PopularOptionsModel(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Takes brandName, type, minPrice and maxPrice in that order. All four are Strings, so
     * swapping two of them still compiles.
     */
    public PopularOptionsModel(String brandName, String type, String minPrice, String maxPrice) {
        this.brandName = brandName;
        this.type = type;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }


    private String brandId;
    private String brandName;
    /**
     * Prices are strings, so parse them before comparing: as text, "100" sorts before "20".
     */
    private String maxPrice;
    private String minPrice;
    private String picUrl;
    private String type;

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

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
