/*
 * Carries feature switches that decide which menus and functions to show, as plain fields with
 * accessors and no logic.
 */
package com.cyderix.b2b.net.model;

public class SystemModel {
    /**
     * 收银台 0:不显示 1:显示
     */
    private String cashier;

    /**
     * 是否显示牌照管理菜单  0 隐藏 1 显示
     */
    private int showAllMgr;
    /**
     * 是否显示同步管理菜单  0 隐藏 1 显示
     */
    private int showSyncManage;

    /**
     * 是否显示一键车辆分享功能
     */
    private String showShare;

    /**
     * 是否显示整备分享功能
     */
    private String showOverhaul;

    /**
     * 是否显示筑巢钱包功能
     */
    private String showWallet;

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    /**
     * The two menu flags are int, so an unset value reads 0, which the field comments map to
     * hidden. The other flags are String and read null when unset.
     */
    public int getShowAllMgr() {
        return showAllMgr;
    }

    public void setShowAllMgr(int showAllMgr) {
        this.showAllMgr = showAllMgr;
    }

    public int getShowSyncManage() {
        return showSyncManage;
    }

    public void setShowSyncManage(int showSyncManage) {
        this.showSyncManage = showSyncManage;
    }

    /**
     * No values are defined here for this text flag, so callers must agree with the sender on
     * which text means shown.
     */
    public String getShowShare() {
        return showShare;
    }

    public void setShowShare(String showShare) {
        this.showShare = showShare;
    }

    public String getShowOverhaul() {
        return showOverhaul;
    }

    public void setShowOverhaul(String showOverhaul) {
        this.showOverhaul = showOverhaul;
    }

    public String getShowWallet() {
        return showWallet;
    }

    public void setShowWallet(String showWallet) {
        this.showWallet = showWallet;
    }
}
