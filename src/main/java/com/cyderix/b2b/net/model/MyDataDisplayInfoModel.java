/*
 * Plain data holder for profile display data: seven string fields, each with one getter and one
 * setter that read or write it directly. There are no checks, defaults or conversions, so every
 * field stays null until a setter or a deserializer fills it.
 */
package com.cyderix.b2b.net.model;

public class MyDataDisplayInfoModel {
    private String selDutyNames;
    private String merchantType;
    private String logoUrl;
    /**
     * Flag-like values such as this one and isAdmin are kept as strings, so callers compare text
     * rather than test a boolean, and they must also allow for null.
     */
    private String isUploadCard;
    private String area;
    private String avatarUrl;
    private String isAdmin;

    public String getSelDutyNames() {
        return selDutyNames;
    }

    public void setSelDutyNames(String selDutyNames) {
        this.selDutyNames = selDutyNames;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getIsUploadCard() {
        return isUploadCard;
    }

    public void setIsUploadCard(String isUploadCard) {
        this.isUploadCard = isUploadCard;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }
}
