/*
 * Holds the detail of one business opportunity: a flat set of string fields about a car, its
 * contact and its status, plus a list of EntityDetails, each of which may hold a list of
 * EntityCarCompare rows. The two nested types are non-static inner classes, so each instance
 * belongs to an enclosing EntityBusinseeDetail, and since all three types are Serializable,
 * serializing a nested item also serializes that enclosing object. Most fields have a getter and a
 * setter; isrefresh and several EntityDetails fields have only getters, so nothing in this file
 * sets them.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商机详情：实体
 */
public class EntityBusinseeDetail implements Serializable {
    /**
     * Every scalar field is a String, including flags such as ispublic and isqiugou and the price,
     * so callers compare or parse the text themselves.
     */
    private String carname;
    private String createdate;
    private String info;
    private String info2;
    private String ispublic;
    private String isqiugou;
    private String linkman;
    private String note;
    private String phone;
    private String pic;
    private String price;
    private String processdate;
    private String source;
    private String is400call;
    private String isyouxuan;
    private String ispublicfrom;
    /**
     * Null until setDetails is called; the list reference is stored as given.
     */
    private List<EntityDetails> details;
    private String sjstatus;
    private String sjmsg;
    private String subtype;
    /**
     * No setter exists here, so getIsrefresh returns null unless the field is filled some other
     * way.
     */
    private String isrefresh;
    /**
     * Both the outer class and EntityDetails have a carDetailUrl field; they are separate values,
     * and only the outer one has a setter.
     */
    private String carDetailUrl;

    public String getIsrefresh() {
        return isrefresh;
    }

    /**
     * getSjstatus and getSjStatus read the same field, as do setSjstatus and setSjStatus, so
     * either pair gives the same result.
     */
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

    public void setCarDetailUrl(String carDetailUrl) {
        this.carDetailUrl = carDetailUrl;
    }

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
     * Second accessor for sjmsg, returning the same value as getSjmsg.
     */
    public String getSjMsg() {
        return sjmsg;
    }
    /**
     * 车辆名称
     */
    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    /**
     * 创建时间
     */
    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * 是否是求购
     */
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

    /**
     * 是否是公共商机
     */
    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    /**
     * 联系人
     */
    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    /**
     * 备注
     */
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * 联系人手机号
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 图片
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * 车辆价格
     */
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

    public String getSjStatus() {
        return this.sjstatus;
    }

    public void setSjStatus(String sjStatus) {
        this.sjstatus = sjStatus;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    /**
     * One nested detail row: name, picture, info, price and URL strings plus an optional compare
     * list; only price and compare have setters.
     */
    public class EntityDetails implements Serializable {
        private String carDetailUrl;
        private String name;
        private String pic;
        private String info;
        private String price;
        /**
         * Null until setCompare runs; the list reference is kept as passed.
         */
        private List<EntityCarCompare> compare;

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
    }

    /**
     * One comparison entry with a name and two values named source and to, all strings with
     * getters and setters.
     */
    public class EntityCarCompare implements Serializable {
        /**
         * Being an inner class like EntityDetails, each instance needs an enclosing
         * EntityBusinseeDetail to exist.
         */
        private String name;
        private String source;
        private String to;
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
    }
}
