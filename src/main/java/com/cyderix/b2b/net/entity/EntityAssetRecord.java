/*
 * Holds one asset record: five string fields for title, date, content, currency and buy month,
 * plus a nested EntityRecordDetail with six more title strings, all reached through plain getters
 * and setters. The detail object is only stored and never built here, so getRecordDetail returns
 * null until setRecordDetail is called. Field names start with a capital letter and the setter
 * parameters keep those exact names.
 */
package com.cyderix.b2b.net.entity;

public class EntityAssetRecord {

    private String RecordTitle;
    private String RecordDate;
    private String RecordContent;
    private String OptionsCurrency;
    private String BuyMonth;
    /**
     * The field and its accessors use the inner type, so a detail instance has to be created
     * through an existing EntityAssetRecord.
     */
    private EntityRecordDetail RecordDetail;

    public String getRecordTitle() {
        return RecordTitle;
    }

    public void setRecordTitle(String RecordTitle) {
        this.RecordTitle = RecordTitle;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String RecordDate) {
        this.RecordDate = RecordDate;
    }

    public String getRecordContent() {
        return RecordContent;
    }

    public void setRecordContent(String RecordContent) {
        this.RecordContent = RecordContent;
    }

    public String getOptionsCurrency() {
        return OptionsCurrency;
    }

    public void setOptionsCurrency(String OptionsCurrency) {
        this.OptionsCurrency = OptionsCurrency;
    }

    public String getBuyMonth() {
        return BuyMonth;
    }

    public void setBuyMonth(String BuyMonth) {
        this.BuyMonth = BuyMonth;
    }

    public EntityRecordDetail getRecordDetail() {
        return RecordDetail;
    }

    public void setRecordDetail(EntityRecordDetail RecordDetail) {
        this.RecordDetail = RecordDetail;
    }

    /**
     * A non-static inner class: each instance holds a hidden reference to an enclosing
     * EntityAssetRecord, so Java code creates one in the form record.new EntityRecordDetail().
     */
    public class EntityRecordDetail {

        /**
         * Six numbered title slots with no further meaning in this code; each stays null until its
         * setter runs.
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

        public void setDetailTitle1(String DetailTitle1) {
            this.DetailTitle1 = DetailTitle1;
        }

        public String getDetailTitle2() {
            return DetailTitle2;
        }

        public void setDetailTitle2(String DetailTitle2) {
            this.DetailTitle2 = DetailTitle2;
        }

        public String getDetailTitle3() {
            return DetailTitle3;
        }

        public void setDetailTitle3(String DetailTitle3) {
            this.DetailTitle3 = DetailTitle3;
        }

        public String getDetailTitle4() {
            return DetailTitle4;
        }

        public void setDetailTitle4(String DetailTitle4) {
            this.DetailTitle4 = DetailTitle4;
        }

        public String getDetailTitle5() {
            return DetailTitle5;
        }

        public void setDetailTitle5(String DetailTitle5) {
            this.DetailTitle5 = DetailTitle5;
        }

        public String getDetailTitle6() {
            return DetailTitle6;
        }

        public void setDetailTitle6(String DetailTitle6) {
            this.DetailTitle6 = DetailTitle6;
        }
    }
}
