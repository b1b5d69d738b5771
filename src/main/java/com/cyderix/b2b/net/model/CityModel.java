/*
 * City entry that adds a name, an id and a default flag to TypeModel. Gson maps several JSON key
 * spellings onto the two strings. The constructors build either a name/id city or a typed title
 * entry.
 */
package com.cyderix.b2b.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @描述 城市信息
 */
public class CityModel extends TypeModel implements Serializable {

    @SerializedName(value = "cityName", alternate = {"cityname", "name"})
    private String cityName;

    @SerializedName(value = "cityId", alternate = {"cityid", "value","cityprice"})
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public CityModel(String cityName, String cityId) {
        this.cityName = cityName;
        this.cityId = cityId;
    }

    /**
     * Sets the inherited type and stores the title in cityName; cityId stays null.
     */
    public CityModel(int type, String title) {
        this.setType(type);
        this.cityName = title;
    }

    public CityModel() {
    }

    /**
     * 是否是默认的城市
     */
    private boolean isDef;

    /**
     * False until setDef(true) is called.
     */
    public boolean isDef() {
        return isDef;
    }

    public void setDef(boolean def) {
        isDef = def;
    }
}
