/*
 * Holds the data returned for one car. Result carries twenty String fields, covering terms,
 * payment figures, validity dates, counts and flags, plus one EntityGeneralizeCarInfo. The class
 * only stores and returns values and does no parsing, validation or calculation. Every conversion
 * of amounts, counts, dates and flags into typed values therefore happens in callers. Result is a
 * non-static inner class, so each instance needs an enclosing RespGetMarketInfoByUcar.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityGeneralizeCarInfo;

public class RespGetMarketInfoByUcar extends EntityBase {

    private Result Result;


    public Result getResult() {
        return Result;
    }


    public void setResult(Result result) {
        Result = result;
    }


    /**
     * Field names mix two styles: capitalized, such as AppointDetail and IsMarket, and lower case,
     * such as isfirst, timepoint, ismaiche and carinfo. Several lower-case fields get camel-case
     * accessors, so the names seen through getters and setters do not always match the field
     * names.
     */
    public class Result {
        private String AppointDetail;
        private String AppointTime;
        private String CarTitle;
        /**
         * Amount-like fields such as Deduction, MarketBudget, PromotePrice, RealPay, RemainingSum
         * and ShouldPay are strings. Callers must parse them and handle null or non-numeric text
         * before any arithmetic.
         */
        private String Deduction;
        /**
         * A flag kept as text, not as a boolean. Its accepted values are not checked here, so
         * callers compare strings.
         */
        private String IsMarket;
        private String MarketBudget;
        private String MarketRemark;
        private String PictureUrl;
        private String PromotePrice;
        private String RealPay;
        /**
         * Counts stay strings as well, so an unset count is null rather than 0.
         */
        private String RefreshCount;
        private String RemainingSum;
        private String SettopRealDays;
        private String ShouldPay;
        /**
         * The start and end of the validity window are separate strings, with no ordering check
         * between them.
         */
        private String ValidDateEnd;
        private String ValidDateStart;
        private String ValidExtend;
        /**
         * Like IsMarket, isfirst and ismaiche are flags held as text, so null, empty or any other
         * value is stored without checks.
         */
        private String isfirst;
        private String timepoint;
        private String ismaiche;
        /**
         * The only structured member. It is null unless set, so callers reading nested car data
         * need a null check.
         */
        private EntityGeneralizeCarInfo carinfo;
        /**
         * Named getCarInfo rather than getCarinfo, so JavaBeans-style introspection derives the
         * property name carInfo from this pair.
         */
        public EntityGeneralizeCarInfo getCarInfo() {
            return carinfo;
        }
        public void setCarInfo(final EntityGeneralizeCarInfo carinfo) {
            this.carinfo = carinfo;
        }
        public String getIsmaiche() {
            return ismaiche;
        }
        public void setIsmaiche(final String ismaiche) {
            this.ismaiche = ismaiche;
        }
        /**
         * The accessors for isfirst and timepoint are named getIsFirst, setIsFirst, getTimePoint
         * and setTimePoint. Their bean-style names are therefore isFirst and timePoint, while the
         * fields stay isfirst and timepoint.
         */
        public String getIsFirst() {
            return isfirst;
        }

        public String getTimePoint() {
            return timepoint;
        }

        public void setIsFirst(final String isfirst) {
            this.isfirst = isfirst;
        }

        public void setTimePoint(final String timepoint) {
            this.timepoint = timepoint;
        }

        public String getAppointDetail() {
            return AppointDetail;
        }


        public void setAppointDetail(String appointDetail) {
            AppointDetail = appointDetail;
        }


        public String getAppointTime() {
            return AppointTime;
        }


        public void setAppointTime(String appointTime) {
            AppointTime = appointTime;
        }


        public String getCarTitle() {
            return CarTitle;
        }


        public void setCarTitle(String carTitle) {
            CarTitle = carTitle;
        }


        public String getDeduction() {
            return Deduction;
        }


        public void setDeduction(String deduction) {
            Deduction = deduction;
        }


        public String getIsMarket() {
            return IsMarket;
        }


        public void setIsMarket(String isMarket) {
            IsMarket = isMarket;
        }


        public String getMarketBudget() {
            return MarketBudget;
        }


        public void setMarketBudget(String marketBudget) {
            MarketBudget = marketBudget;
        }


        public String getMarketRemark() {
            return MarketRemark;
        }


        public void setMarketRemark(String marketRemark) {
            MarketRemark = marketRemark;
        }


        public String getPictureUrl() {
            return PictureUrl;
        }


        public void setPictureUrl(String pictureUrl) {
            PictureUrl = pictureUrl;
        }


        public String getPromotePrice() {
            return PromotePrice;
        }


        public void setPromotePrice(String promotePrice) {
            PromotePrice = promotePrice;
        }


        public String getRealPay() {
            return RealPay;
        }


        public void setRealPay(String realPay) {
            RealPay = realPay;
        }


        public String getRefreshCount() {
            return RefreshCount;
        }


        public void setRefreshCount(String refreshCount) {
            RefreshCount = refreshCount;
        }


        public String getRemainingSum() {
            return RemainingSum;
        }


        public void setRemainingSum(String remainingSum) {
            RemainingSum = remainingSum;
        }


        public String getSettopRealDays() {
            return SettopRealDays;
        }


        public void setSettopRealDays(String settopRealDays) {
            SettopRealDays = settopRealDays;
        }


        public String getShouldPay() {
            return ShouldPay;
        }


        public void setShouldPay(String shouldPay) {
            ShouldPay = shouldPay;
        }


        public String getValidDateEnd() {
            return ValidDateEnd;
        }


        public void setValidDateEnd(String validDateEnd) {
            ValidDateEnd = validDateEnd;
        }


        public String getValidDateStart() {
            return ValidDateStart;
        }


        public void setValidDateStart(String validDateStart) {
            ValidDateStart = validDateStart;
        }


        public String getValidExtend() {
            return ValidExtend;
        }


        public void setValidExtend(String validExtend) {
            ValidExtend = validExtend;
        }

    }
}
