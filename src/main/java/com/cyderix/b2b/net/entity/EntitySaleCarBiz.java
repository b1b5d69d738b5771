/*
 * Holds one sale record as text fields: car name and picture, two title lines, area, contact name
 * and phone, source, subtype, times, a mark and several is-prefixed flags. Only sjstatus,
 * sjothertype and outDate are typed as numbers or a boolean; every other value is kept exactly as
 * a string. Each field has a plain getter and setter with no checks or conversion, so nothing here
 * validates or formats a value.
 */
package com.cyderix.b2b.net.entity;

public class EntitySaleCarBiz {
    /**
     * isowncar is declared apart from the other fields but behaves the same way: it is null until
     * setIsowncar is called.
     */
    private String isowncar;

    public String getIsowncar() {
        return isowncar;
    }

    public void setIsowncar(String isowncar) {
        this.isowncar = isowncar;
    }


    private String area;
    private String carname;
    private String carpic;
    /**
     * createdate and time are separate strings; nothing here relates them or parses either one.
     */
    private String createdate;
    private String id;
    /**
     * These four is-prefixed flags are Strings, not booleans, so callers must compare their text
     * themselves. Null and any unexpected value pass through unchanged.
     */
    private String is400call;
    private String ispublicfrom;
    private String isrefresh;
    private String isyouxuan;
    private String mark;
    private String name;
    private String phone;
    /**
     * An int that reads 0 until setSjstatus is called, so a 0 cannot be told apart from a value
     * that was never set.
     */
    private int sjstatus;
    private String source;
    private String subtype;
    private String time;
    private String title1;
    private String title2;
    /**
     * A plain boolean, false until setOutDate is called; its getter follows the is-prefix form,
     * isOutDate.
     */
    private boolean outDate;
    /**
     * Like sjstatus, an int that reads 0 until it is set.
     */
    private int sjothertype;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getCarpic() {
        return carpic;
    }

    public void setCarpic(String carpic) {
        this.carpic = carpic;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs400call() {
        return is400call;
    }

    public void setIs400call(String is400call) {
        this.is400call = is400call;
    }

    public String getIspublicfrom() {
        return ispublicfrom;
    }

    public void setIspublicfrom(String ispublicfrom) {
        this.ispublicfrom = ispublicfrom;
    }

    public String getIsrefresh() {
        return isrefresh;
    }

    public void setIsrefresh(String isrefresh) {
        this.isrefresh = isrefresh;
    }

    public String getIsyouxuan() {
        return isyouxuan;
    }

    public void setIsyouxuan(String isyouxuan) {
        this.isyouxuan = isyouxuan;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSjstatus() {
        return sjstatus;
    }

    public void setSjstatus(int sjstatus) {
        this.sjstatus = sjstatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public boolean isOutDate() {
        return outDate;
    }

    public void setOutDate(boolean outDate) {
        this.outDate = outDate;
    }

    public int getSjothertype() {
        return sjothertype;
    }

    public void setSjothertype(int sjothertype) {
        this.sjothertype = sjothertype;
    }
}
