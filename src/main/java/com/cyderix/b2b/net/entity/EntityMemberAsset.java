/*
 * Plain holder for a member's wallet balances and remaining refresh, publish, top-placement and
 * word-library allowances. Each value is kept as the string received, with no parsing or checks.
 */
package com.cyderix.b2b.net.entity;

/**
 * 会员资产（包括钱包信息，刷新，发布，置顶）
 */
public class EntityMemberAsset {

    /**
     * Amounts are strings, so a value such as "12.50" keeps its exact formatting; convert it
     * before doing arithmetic.
     */
    private String currency;//可用余额

    private String freezecurrency; //冻结余额

    private String refreshremain; //刷新剩余

    private String publishremain; //发布剩余

    private String topremain; //置顶剩余

    private String wbremain;//外部用户词库数量

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFreezecurrency(String freezecurrency) {
        this.freezecurrency = freezecurrency;
    }

    public void setRefreshremain(String refreshremain) {
        this.refreshremain = refreshremain;
    }

    public void setPublishremain(String publishremain) {
        this.publishremain = publishremain;
    }

    public void setTopremain(String topremain) {
        this.topremain = topremain;
    }

    public void setWbremain(String wbremain) {
        this.wbremain = wbremain;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFreezecurrency() {
        return freezecurrency;
    }

    public String getRefreshremain() {
        return refreshremain;
    }

    public String getPublishremain() {
        return publishremain;
    }

    public String getTopremain() {
        return topremain;
    }

    public String getWbremain() {
        return wbremain;
    }
}
