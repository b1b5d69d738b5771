/*
 * Holds one valuation history entry as strings: carname, cityname, drivingmileage, id, onsaledate,
 * querydate and queryday. Each field has a plain getter and setter with no checks, so every value
 * is null until it is set, and the mileage and dates are never parsed here.
 */
package com.cyderix.b2b.net.entity;

public class EntityValuationHistory {

    private String carname;
    private String cityname;
    private String drivingmileage;
    private String id;
    private String onsaledate;
    /**
     * querydate and queryday are separate fields; nothing in this class derives one from the
     * other, so both must be set.
     */
    private String querydate;
    private String queryday;

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDrivingmileage() {
        return drivingmileage;
    }

    public void setDrivingmileage(String drivingmileage) {
        this.drivingmileage = drivingmileage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOnsaledate() {
        return onsaledate;
    }

    public void setOnsaledate(String onsaledate) {
        this.onsaledate = onsaledate;
    }

    public String getQuerydate() {
        return querydate;
    }

    public void setQuerydate(String querydate) {
        this.querydate = querydate;
    }

    public String getQueryday() {
        return queryday;
    }

    public void setQueryday(String queryday) {
        this.queryday = queryday;
    }
}
