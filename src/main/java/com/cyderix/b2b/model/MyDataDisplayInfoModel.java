/*
 * Holds seven String fields with plain getters and setters and no validation or conversion; flags
 * and multi-part values are kept exactly as set.
 */
package com.cyderix.b2b.model;

/**
 * 我的显示信息model
 */
public class MyDataDisplayInfoModel {
    //用户logo 图片路径
    private String avatarUrl;
    //是否是管理员 0-非管理员  1-管理员
    private String isAdmin;
    //所属地区
    private String area;
    //是否上传了身份证  非空-已上传
    private String isUploadCard;
    //公司logo URL
    private String logoUrl;
    //商户类型 -1-未知 0-个人 1-企业
    private String merchantType;
    //职位名称: 预定时职位时，多个职位以半角“;”隔开，分别代表第一、第二、第三职位(没有第三职位时，仍会以半角“;”表示第三个空职位)，
    // 注册时职位，以半角“;”分割，但不载匹配位置
    //例 : 上士高级技术师;中士车辆管理;
    private String selDutyNames;

    /**
     * Returns the text exactly as stored and never splits it on ';'. String.split(";") drops
     * trailing empty strings, so callers that rely on positional empty slots need a negative
     * limit, as in split(";", -1).
     */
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

    /**
     * isAdmin, merchantType and isUploadCard are Strings, so checks must compare text, e.g.
     * "1".equals(getIsAdmin()), and a null value simply fails that check.
     */
    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }
}
