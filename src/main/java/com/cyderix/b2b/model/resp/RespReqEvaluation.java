/*
 * Serializable valuation result that holds name, onsaleyear, meliage, exhaust, three price levels
 * and a list of cities. Every scalar value is kept as a string, so callers must parse any numbers
 * they need.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.CityModel;

import java.io.Serializable;
import java.util.List;

public class RespReqEvaluation implements Serializable {
    private String name;
    private String onsaleyear;
    private String meliage;
    private String exhaust;
    /**
     * goodprice, normalprice and badprice are independent strings; nothing here enforces any order
     * between the three levels.
     */
    private String goodprice;
    private String normalprice;
    private String badprice;

    /**
     * Package-private, unlike the other fields, and null until it is set. getCitys hands back this
     * same list, so edits made through it change this object.
     */
    List<CityModel> citys;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnsaleyear() {
        return onsaleyear;
    }

    public void setOnsaleyear(String onsaleyear) {
        this.onsaleyear = onsaleyear;
    }

    public String getMeliage() {
        return meliage;
    }

    public void setMeliage(String meliage) {
        this.meliage = meliage;
    }

    public String getExhaust() {
        return exhaust;
    }

    public void setExhaust(String exhaust) {
        this.exhaust = exhaust;
    }

    public String getGoodprice() {
        return goodprice;
    }

    public void setGoodprice(String goodprice) {
        this.goodprice = goodprice;
    }

    public String getNormalprice() {
        return normalprice;
    }

    public void setNormalprice(String normalprice) {
        this.normalprice = normalprice;
    }

    public String getBadprice() {
        return badprice;
    }

    public void setBadprice(String badprice) {
        this.badprice = badprice;
    }

    public List<CityModel> getCitys() {
        return citys;
    }

    public void setCitys(List<CityModel> citys) {
        this.citys = citys;
    }
}
