/*
 * Holds one notification entry exactly as received, with nearly every value kept as a string. Only
 * two members go beyond get and set: getIntNoteType turns the type text into a number, with 0 as
 * the fallback, and isUnDelCar tests the status flag. The eleven-argument constructor fills the
 * display fields; the rest start null and are filled through setters. Several fields are declared
 * next to their accessors instead of at the top, but they behave like the others.
 */
package com.cyderix.b2b.net.entity;

/**
 * Only the eleven-argument constructor is declared, so Java code must provide those values when it
 * creates an entry.
 */
public class EntityNote {
    private String noteid;// 通知的唯一标识
    private String notetype;// 通知类型
    private String subtype;// 子类型
    private String source;//消息类型
    private String title1;// 标题
    private String title2;// 标题
    /**
     * Stored as text; no date parsing or formatting happens here.
     */
    private String notedate;// 时间
    private String area;// 城市
    private String notemsg;// 标题
    private String ucarid;
    private String carname;// 车型名称
    private String carpic;// 缩略图地址
    private String mark;

    private String name;
    private String sjstatus;

    private String notedetail;
    private String is400call;

    private String phone;
    private String sjid;

    /**
     * Read by isUnDelCar as well as by its getter.
     */
    private String status;

    public String getIs400call() {
        return is400call;
    }

    public void setIs400call(String is400call) {
        this.is400call = is400call;
    }

    public String getIsowncar() {
        return isowncar;
    }

    public void setIsowncar(String isowncar) {
        this.isowncar = isowncar;
    }

    private String isowncar;

    public String getIspublicfrom() {
        return ispublicfrom;
    }

    public void setIspublicfrom(String ispublicfrom) {
        this.ispublicfrom = ispublicfrom;
    }

    public String getIsyouxuan() {
        return isyouxuan;
    }

    public void setIsyouxuan(String isyouxuan) {
        this.isyouxuan = isyouxuan;
    }

    private String ispublicfrom;
    private String isyouxuan;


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

    public String getSjstatus() {
        return sjstatus;
    }

    public void setSjstatus(String sjstatus) {
        this.sjstatus = sjstatus;
    }

    public String getVincode() {
        return vincode;
    }

    public void setVincode(String vincode) {
        this.vincode = vincode;
    }

    // 车架号
    private String vincode;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    private String h5Url;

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

    public String getNotedate() {
        return notedate;
    }

    public void setNotedate(String notedate) {
        this.notedate = notedate;
    }

    public String getNoteid() {
        return noteid;
    }

    public void setNoteid(String noteid) {
        this.noteid = noteid;
    }

    public String getNotemsg() {
        return notemsg;
    }

    public void setNotemsg(String notemsg) {
        this.notemsg = notemsg;
    }

    public String getNotetype() {
        return notetype;
    }

    /**
     * Integer.parseInt throws for null or non-numeric text and the exception is swallowed, so "40"
     * gives 40 while null, "" or "4a" give 0. EntityNotificationDispatch.setType uses the same
     * fallback of 0.
     */
    public int getIntNoteType() {
        int type = 0;
        try {
            type = Integer.parseInt(notetype);
        } catch (Exception ex) {

        }
        return type;

    }

    public void setNotetype(String notetype) {
        this.notetype = notetype;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSjid() {
        return sjid;
    }

    public void setSjid(String sjid) {
        this.sjid = sjid;
    }

    public String getSjothertype() {
        return sjothertype;
    }

    public void setSjothertype(String sjothertype) {
        this.sjothertype = sjothertype;
    }


    private String sjothertype;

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

    public String getUcarid() {
        return ucarid;
    }

    public void setUcarid(String ucarid) {
        this.ucarid = ucarid;
    }

    public String getNotedetail() {
        return notedetail;
    }

    public void setNotedetail(String notedetail) {
        this.notedetail = notedetail;
    }

    /**
     * The arguments are all strings and come in a different order from the fields; for example
     * notetype is fourth and ucarid last. A swapped pair still compiles, so callers must match
     * positions carefully.
     */
    public EntityNote(String carname, String carpic,
                      String notemsg, String notetype, String title1, String title2, String h5Url,
                      String title, String notedate, String iconUrl, String ucarid) {
        super();
        this.carname = carname;
        this.carpic = carpic;
        this.notemsg = notemsg;
        this.notetype = notetype;
        this.title1 = title1;
        this.title2 = title2;
        this.h5Url = h5Url;
        this.title = title;
        this.notedate = notedate;
        this.iconUrl = iconUrl;
        this.ucarid = ucarid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * True only when status is exactly "1"; null or any other text gives false.
     */
    public boolean isUnDelCar() {
        if ("1".equals(status)) {
            return true;
        }
        return false;
    }
}
