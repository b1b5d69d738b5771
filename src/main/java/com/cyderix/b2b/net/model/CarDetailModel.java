/*
 * Plain data holder for one car's detail record. It holds identifiers, a name and a city id;
 * free-text fields for accident, appearance, engine, decoration, electrical and other items; a
 * level; the iswb, wburl, wbdate and wbcost fields; mileage and on-sale date; a picture list; and
 * three KeyValueModel lists. Every scalar is a String, so numbers and dates are not parsed here.
 * The only logic is isWb, which reads iswb as a "1" flag.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

/**
 * @描述 车辆详情
 */
public class CarDetailModel {
    /**
     * id and carid are separate fields with separate accessors, and nothing here links them, so
     * each must be set from its own source value.
     */
    private String id;
    private String carid;
    private String carname;
    private String cityid;
    /**
     * accident through other are free-form strings, and nothing in this class checks their
     * content.
     */
    private String accident;
    private String appearancecheck;
    private String engine;
    private String decorate;
    private String electrical;
    private String other;
    private String level;
    private String iswb;
    private String wburl;
    private String wbdate;
    private String wbcost;
    /**
     * innermileage and onsaledate are text, so sorting or arithmetic on them needs parsing first.
     */
    private String innermileage;
    private String onsaledate;
    /**
     * pics, jiben, shouxu and peizhi stay null until set, so callers should check them before
     * iterating.
     */
    private List<CarPicModel> pics;
    private List<KeyValueModel> jiben;
    private List<KeyValueModel> shouxu;
    private List<KeyValueModel> peizhi;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getAccident() {
        return accident;
    }

    public void setAccident(String accident) {
        this.accident = accident;
    }

    public String getAppearancecheck() {
        return appearancecheck;
    }

    public void setAppearancecheck(String appearancecheck) {
        this.appearancecheck = appearancecheck;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public String getElectrical() {
        return electrical;
    }

    public void setElectrical(String electrical) {
        this.electrical = electrical;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<CarPicModel> getPics() {
        return pics;
    }

    public void setPics(List<CarPicModel> pics) {
        this.pics = pics;
    }

    /**
     * True only when iswb is exactly "1"; null or any other value gives false, while getIswb still
     * returns the raw text.
     */
    public boolean isWb() {
        return "1".equals(iswb);
    }

    public String getIswb() {
        return iswb;
    }

    public void setIswb(String iswb) {
        this.iswb = iswb;
    }

    public String getWburl() {
        return wburl;
    }

    public void setWburl(String wburl) {
        this.wburl = wburl;
    }

    public String getWbdate() {
        return wbdate;
    }

    public void setWbdate(String wbdate) {
        this.wbdate = wbdate;
    }

    public String getWbcost() {
        return wbcost;
    }

    public void setWbcost(String wbcost) {
        this.wbcost = wbcost;
    }

    public String getInnermileage() {
        return innermileage;
    }

    public void setInnermileage(String innermileage) {
        this.innermileage = innermileage;
    }

    public String getOnsaledate() {
        return onsaledate;
    }

    public void setOnsaledate(String onsaledate) {
        this.onsaledate = onsaledate;
    }

    /**
     * Returns the stored list reference itself, so changes made through it also change this
     * object.
     */
    public List<KeyValueModel> getJiben() {
        return jiben;
    }

    public void setJiben(List<KeyValueModel> jiben) {
        this.jiben = jiben;
    }

    public List<KeyValueModel> getShouxu() {
        return shouxu;
    }

    public void setShouxu(List<KeyValueModel> shouxu) {
        this.shouxu = shouxu;
    }

    public List<KeyValueModel> getPeizhi() {
        return peizhi;
    }

    public void setPeizhi(List<KeyValueModel> peizhi) {
        this.peizhi = peizhi;
    }
}
