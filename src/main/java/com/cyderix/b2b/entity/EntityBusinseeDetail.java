/*
 * Carries the detail of one record: plain strings, a list of EntityDetails rows each with an
 * optional list of EntityCarCompare entries, and status fields. Values are stored and returned as
 * given, and nothing is parsed or checked, so flags such as ispublic or isqiugou stay as text. Two
 * accessor pairs share fields: getSjstatus/getSjStatus and getSjmsg/getSjMsg read the same values.
 */
package com.cyderix.b2b.entity;

import java.io.Serializable;
import java.util.List;

public class EntityBusinseeDetail implements Serializable {

    private String sjstatus;
    private String sjmsg;// 线索下架原因

    /**
     * isrefresh has only a getter here, so it stays null unless it is set by means outside these
     * accessors.
     */
    public String getIsrefresh() {
        return isrefresh;
    }

    private String isrefresh;

    public String getSjstatus() {
        return sjstatus;
    }

    public void setSjstatus(String sjstatus) {
        this.sjstatus = sjstatus;
    }


    public String getSjmsg() {
        return sjmsg;
    }

    public void setSjmsg(String sjmsg) {
        this.sjmsg = sjmsg;
    }

    /**
     * Sets the outer record's carDetailUrl. EntityDetails keeps its own separate carDetailUrl,
     * which has only a getter.
     */
    public void setCarDetailUrl(String carDetailUrl) {
        this.carDetailUrl = carDetailUrl;
    }

    /**
     * price : 成交价
     * processdate : 成交时间
     * createdate : 发起时间
     * source : 来源
     * phone : 联系电话
     * note : 备注
     * info : 客户车辆属性
     * carname : 客户车的车名
     */

    private String price;
    /**
     * info2, ispublic and the remaining fields below are uninitialised, so each getter returns
     * null until set.
     */
    private String info2;
    private String ispublic;
    private String processdate;
    private String pic;
    private String createdate;
    private String source;
    private String phone;
    private String subtype;
    private String note;
    private String info;
    private String carname;
    private String isqiugou;
    /**
     * Null until setDetails runs. The list reference is stored as given, so later changes to the
     * caller's list show through here.
     */
    private List<EntityDetails> details;
    private String is400call;
    private String isyouxuan;
    private String ispublicfrom;
    private String linkman;
    private String carDetailUrl;

    public String getIs400call() {
        return is400call;
    }

    public void setIs400call(String is400call) {
        this.is400call = is400call;
    }

    public String getIsyouxuan() {
        return isyouxuan;
    }

    public void setIsyouxuan(String isyouxuan) {
        this.isyouxuan = isyouxuan;
    }

    public String getIspublicfrom() {
        return ispublicfrom;
    }

    public void setIspublicfrom(String ispublicfrom) {
        this.ispublicfrom = ispublicfrom;
    }

    public String getCarDetailUrl() {
        return carDetailUrl;
    }


    public List<EntityDetails> getDetails() {
        return details;
    }

    public void setDetails(List<EntityDetails> details) {
        this.details = details;
    }

    /**
     * Same field as getSjmsg; both names return sjmsg.
     */
    public String getSjMsg() {
        return sjmsg;
    }

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getIsqiugou() {
        return isqiugou;
    }

    public void setIsqiugou(String isqiugou) {
        this.isqiugou = isqiugou;
    }


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProcessdate() {
        return processdate;
    }

    public void setProcessdate(String processdate) {
        this.processdate = processdate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * getSjStatus and setSjStatus duplicate getSjstatus and setSjstatus and touch the same field.
     * A value set through either pair is visible through both.
     */
    public String getSjStatus() {
        return sjstatus;
    }

    public void setSjStatus(String sjstatus) {
        this.sjstatus = sjstatus;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    /**
     * Non-static inner class, so each row holds a hidden reference to its enclosing
     * EntityBusinseeDetail. Java serialization of a row also writes that enclosing record.
     */
    public class EntityDetails implements Serializable {

        /**
         * name, info, pic and carDetailUrl have getters only. Through the accessors shown, only
         * price and compare can be set.
         */
        private String name;
        private String info;
        private String carDetailUrl;
        private String pic;
        private String price;

        public String getCarDetailUrl() {
            return carDetailUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }


        public void setCompare(List<EntityCarCompare> compare) {
            this.compare = compare;
        }

        public List<EntityCarCompare> getCompare() {
            return compare;
        }

        /**
         * Null until setCompare runs, and stored by reference, as details is.
         */
        private List<EntityCarCompare> compare;
    }

    /**
     * Also a non-static Serializable inner class. Each entry carries name, source and to strings
     * with full getters and setters, and, like EntityDetails, a reference to the outer record.
     */
    public class EntityCarCompare implements Serializable {
        public String getName() {
            return name;
        }

        public String getSource() {
            return source;
        }

        public String getTo() {
            return to;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTo(String to) {
            this.to = to;
        }

        private String name;
        private String source;
        private String to;

    }


}
