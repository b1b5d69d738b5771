/*
 * Describes one row of the marketing overview list: exposure and click counts for a date, the
 * maximum counts, promotion charges in a MarketingSpendInfo and business requests in a list of
 * MarketingBusinessInfo. Counts arrive as strings, and the getInt helpers turn them into ints,
 * giving 0 for anything that cannot be parsed. A row type code and four show flags sit beside this
 * data. By default a row is TYPE_NORMAL with every part shown.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 营销中心-营销概览单条营销记录信息
 */
public class EntityMarketingItem implements Serializable {
    /**
     * Four distinct row kinds. setType accepts any int, so nothing forces the stored value to be
     * one of these four.
     */
    public static final int TYPE_NORMAL = 5051;
    public static final int TYPE_FILTER = 5052;
    public static final int TYPE_EMPTY  = 5053;
    public static final int TYPE_HEAD   = 5054;
    private int mType = TYPE_NORMAL;
    private String pv;// 曝光量
    private String click;// 点击量
    private String date;// 日期
    private String pvMaxCount;// 最大曝光量
    private String clickMaxCount;// 最大点击量
    private String isnexted;// 0:为非最后一个数据,1:为最后一个数据,只有在等于1的时候才使用最大值,(曝光率和点击率)最大值
    private MarketingSpendInfo cost;// 推广扣费
    private List<MarketingBusinessInfo> sj;// 请求商机

    /**
     * All four start true when the row is built through its constructor, so each part is shown
     * until a caller hides it.
     */
    private boolean showSpend = true;
    private boolean showExposure = true;
    private boolean showClick = true;
    private boolean showBusiness = true;

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getClickMaxCount() {
        return clickMaxCount;
    }

    public void setClickMaxCount(String clickMaxCount) {
        this.clickMaxCount = clickMaxCount;
    }

    public String getPvMaxCount() {
        return pvMaxCount;
    }

    public void setPvMaxCount(String pvMaxCount) {
        this.pvMaxCount = pvMaxCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIsnexted() {
        return isnexted;
    }

    public void setIsnexted(String isnexted) {
        this.isnexted = isnexted;
    }

    public MarketingSpendInfo getCost() {
        return cost;
    }

    public void setCost(MarketingSpendInfo cost) {
        this.cost = cost;
    }

    /**
     * Returns the list as held, not a copy; it stays null when no sj value was ever set.
     */
    public List<MarketingBusinessInfo> getSj() {
        return sj;
    }

    public void setSj(List<MarketingBusinessInfo> sj) {
        this.sj = sj;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isShowSpend() {
        return showSpend;
    }

    public void setShowSpend(boolean showSpend) {
        this.showSpend = showSpend;
    }

    public boolean isShowExposure() {
        return showExposure;
    }

    public void setShowExposure(boolean showExposure) {
        this.showExposure = showExposure;
    }

    public boolean isShowClick() {
        return showClick;
    }

    public void setShowClick(boolean showClick) {
        this.showClick = showClick;
    }

    public boolean isShowBusiness() {
        return showBusiness;
    }

    public void setShowBusiness(boolean showBusiness) {
        this.showBusiness = showBusiness;
    }

    /**
     * Shared parser for the count strings. Every exception is caught, so null, empty, non-numeric
     * and out-of-range input all give 0. Example: "1200" gives 1200, but "1,200" gives 0.
     */
    private int getIntValue(String str) {
        int value = 0;

        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {
        }

        return value;
    }

    public int getIntPv() {
        return getIntValue(this.pv);
    }

    public int getIntClick() {
        return getIntValue(this.click);
    }

    /**
     * The maxima parse the same way, so a missing maximum reads as 0; any ratio of pv to this
     * value needs a zero check first.
     */
    public int getIntMaxPv() {
        return getIntValue(this.pvMaxCount);
    }

    public int getIntMaxClick() {
        return getIntValue(this.clickMaxCount);
    }
    /**
     * 请求商机的信息
     */
    public class MarketingBusinessInfo implements Serializable {
        /**
         * Inner and not static, so creating one with new needs an enclosing EntityMarketingItem.
         * Status and subtype are raw strings with no parsing helper.
         */
        private String sjbz;
        private String phone;
        private String sjid;// 商机源ID
        private String sjstatus;// 商机状态
        private String sjsubtype;

        public String getSjid() {
            return sjid;
        }

        public void setSjid(String sjid) {
            this.sjid = sjid;
        }

        public String getSjstatus() {
            return sjstatus;
        }

        public void setSjstatus(String sjstatus) {
            this.sjstatus = sjstatus;
        }

        public String getSjsubtype() {
            return sjsubtype;
        }

        public void setSjsubtype(String sjsubtype) {
            this.sjsubtype = sjsubtype;
        }

        public String getSjbz() {
            return sjbz;
        }

        public void setSjbz(String sjbz) {
            this.sjbz = sjbz;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * 推广扣费的信息
     */
    public class MarketingSpendInfo implements Serializable {
        /**
         * The three charge values stay as strings with no int helper, unlike the counts on the
         * outer class.
         */
        private String refresh;
        private String jzmarket;
        private String settop;

        public String getJzmarket() {
            return jzmarket;
        }

        public void setJzmarket(String jzmarket) {
            this.jzmarket = jzmarket;
        }


        public String getRefresh() {
            return refresh;
        }

        public void setRefresh(String refresh) {
            this.refresh = refresh;
        }

        public String getSettop() {
            return settop;
        }

        public void setSettop(String settop) {
            this.settop = settop;
        }

    }

}
