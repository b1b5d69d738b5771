/*
 * Marketing detail for a car listing, covering three features: refresh, spread and stick-top. Each
 * feature has a description string, a type code string and a support flag string. The support
 * flags are exposed raw through the getIs methods and as booleans through isSpread, isStickTop and
 * isRefresh.
 */
package com.cyderix.b2b.net.entity;

/**
 * 营销详情
 */

public class EntityECDetail {
    /**
     * 刷新类型描述
     */
    private String RefreshCotent;
    /**
     * 刷新类型编码
     */
    private String RefreshType;
    /**
     * 推广类型描述
     */
    private String SpreadCotent;
    /**
     * 推广类型编码
     */
    private String SpreadType;
    /**
     * 顶置类型描述
     */
    private String StickTopCotent;
    /**
     * 顶置类型编码
     */
    private String StickTopType;
    /**
     * 是否支持刷新
     */
    private String IsRefresh;
    /**
     * 是否支持置顶
     */
    private String IsStickTop;
    /**
     * 是否支持推广
     */
    private String IsSpread;
    
    public String getRefreshCotent() {
        return RefreshCotent;
    }
    
    public void setRefreshCotent(String refreshCotent) {
        RefreshCotent = refreshCotent;
    }
    
    public String getRefreshType() {
        return RefreshType;
    }
    
    public void setRefreshType(String refreshType) {
        RefreshType = refreshType;
    }
    
    public String getSpreadCotent() {
        return SpreadCotent;
    }
    
    public void setSpreadCotent(String spreadCotent) {
        SpreadCotent = spreadCotent;
    }
    
    public String getSpreadType() {
        return SpreadType;
    }
    
    public void setSpreadType(String spreadType) {
        SpreadType = spreadType;
    }
    
    public String getStickTopCotent() {
        return StickTopCotent;
    }
    
    public void setStickTopCotent(String stickTopCotent) {
        StickTopCotent = stickTopCotent;
    }
    
    public String getStickTopType() {
        return StickTopType;
    }
    
    public void setStickTopType(String stickTopType) {
        StickTopType = stickTopType;
    }
    
    /**
     * The raw getters keep null distinct from "0", while the boolean helpers below fold both into
     * false.
     */
    public String getIsRefresh() {
        return IsRefresh;
    }
    
    public void setIsRefresh(String isRefresh) {
        IsRefresh = isRefresh;
    }
    
    public String getIsStickTop() {
        return IsStickTop;
    }
    
    public void setIsStickTop(String isStickTop) {
        IsStickTop = isStickTop;
    }
    
    public String getIsSpread() {
        return IsSpread;
    }
    
    public void setIsSpread(String isSpread) {
        IsSpread = isSpread;
    }
    
    
    /**
     * True only for the exact text "1"; null, "0", " 1" or "true" all give false. Calling equals
     * on the literal keeps a null flag from throwing.
     */
    public boolean isSpread() {
        return "1".equals(IsSpread);
    }
    
    
    /**
     * Same rule as isSpread, applied to IsStickTop.
     */
    public boolean isStickTop() {
        return "1".equals(IsStickTop);
    }
    
    public boolean isRefresh() {
        return "1".equals(IsRefresh);
    }
}
