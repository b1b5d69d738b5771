/*
 * Evaluation result data: name, onsaleyear, meliage, exhaust, three price grades and a list of
 * CityModel entries. Every value except the list is a String. Serializable lets the object pass
 * through Java serialization.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.CityModel;

import java.io.Serializable;
import java.util.List;

public class RespReqEvaluation implements Serializable{

    private String name;
    private String onsaleyear;
    private String meliage;
    private String exhaust;
    /**
     * The three grades goodprice, normalprice and badprice are separate strings, and nothing here
     * checks their order or format.
     */
    private String goodprice;
    private String normalprice;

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

    private String badprice;
    /**
     * This field is package-private and not transient. For Java serialization of this object to
     * succeed when the list holds elements, the list and each CityModel must themselves be
     * serializable.
     */
    List<CityModel> citys;

    public List<CityModel> getCitys() {
        return citys;
    }

    public void setCitys(List<CityModel> citys) {
        this.citys = citys;
    }
}
