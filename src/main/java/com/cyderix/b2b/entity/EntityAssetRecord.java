/*
 * Holds one asset record as title, date, content, currency and buy-month strings, plus an
 * EntityRecordDetail carrying six more title strings. Every value is stored and returned unchanged
 * through getters and setters, with no parsing or validation. Dates and amounts therefore stay as
 * text.
 */
package com.cyderix.b2b.entity;

public class EntityAssetRecord {

    /**
     * None of these fields is initialised, so each getter returns null until its setter runs.
     */
    private String RecordTitle;
    private String RecordDate;
    private String RecordContent;
    private String OptionsCurrency;
    private String BuyMonth;
    /**
     * Null until setRecordDetail is called, so callers reading detail titles must check it first.
     */
    private EntityRecordDetail RecordDetail;

    public String getRecordTitle() {
        return RecordTitle;
    }

    public void setRecordTitle(String recordTitle) {
        RecordTitle = recordTitle;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public String getRecordContent() {
        return RecordContent;
    }

    public void setRecordContent(String recordContent) {
        RecordContent = recordContent;
    }

    public String getOptionsCurrency() {
        return OptionsCurrency;
    }

    public void setOptionsCurrency(String optionsCurrency) {
        OptionsCurrency = optionsCurrency;
    }

    public String getBuyMonth() {
        return BuyMonth;
    }

    public void setBuyMonth(String buyMonth) {
        BuyMonth = buyMonth;
    }

    public EntityRecordDetail getRecordDetail() {
        return RecordDetail;
    }

    public void setRecordDetail(EntityRecordDetail recordDetail) {
        RecordDetail = recordDetail;
    }

    /**
     * Non-static inner class, so every instance holds a reference to the EntityAssetRecord that
     * encloses it. Code outside this class must write record.new EntityRecordDetail() to build
     * one.
     */
    public class EntityRecordDetail {
        /**
         * Six independent title slots with matching accessor pairs. Nothing enforces which ones
         * are filled, and unset slots read back as null.
         */
        private String DetailTitle1;
        private String DetailTitle2;
        private String DetailTitle3;
        private String DetailTitle4;
        private String DetailTitle5;
        private String DetailTitle6;

        public String getDetailTitle1() {
            return DetailTitle1;
        }

        public void setDetailTitle1(String detailTitle1) {
            DetailTitle1 = detailTitle1;
        }

        public String getDetailTitle2() {
            return DetailTitle2;
        }

        public void setDetailTitle2(String detailTitle2) {
            DetailTitle2 = detailTitle2;
        }

        public String getDetailTitle3() {
            return DetailTitle3;
        }

        public void setDetailTitle3(String detailTitle3) {
            DetailTitle3 = detailTitle3;
        }

        public String getDetailTitle4() {
            return DetailTitle4;
        }

        public void setDetailTitle4(String detailTitle4) {
            DetailTitle4 = detailTitle4;
        }

        public String getDetailTitle5() {
            return DetailTitle5;
        }

        public void setDetailTitle5(String detailTitle5) {
            DetailTitle5 = detailTitle5;
        }

        public String getDetailTitle6() {
            return DetailTitle6;
        }

        public void setDetailTitle6(String detailTitle6) {
            DetailTitle6 = detailTitle6;
        }
    }
}
