/*
 * Holds one car entry as six strings: name, bid count, detail link, original service charge and
 * two pictures, pic and spic.
 */
package com.cyderix.b2b.net.model;

public class RushCarInfo {
    /**
     * Leaves every field null.
     */
    public RushCarInfo() {
    }

    /**
     * Sets only carName and bidCount; the other four fields stay null until their setters run.
     */
    public RushCarInfo(String carName, String bidCount) {
        this.carName = carName;
        this.bidCount = bidCount;
    }


    /**
     * Held as a String, so parse it before counting: Integer.parseInt("3") gives 3, and text that
     * is not digits throws NumberFormatException.
     */
    private String bidCount;
    private String carDetailUrl;
    private String carName;
    /**
     * Kept as text; no currency format or rounding is applied here.
     */
    private String originalServiceCharge;
    private String pic;
    private String spic;

    public String getBidCount() {
        return bidCount;
    }

    public void setBidCount(String bidCount) {
        this.bidCount = bidCount;
    }

    public String getCarDetailUrl() {
        return carDetailUrl;
    }

    public void setCarDetailUrl(String carDetailUrl) {
        this.carDetailUrl = carDetailUrl;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getOriginalServiceCharge() {
        return originalServiceCharge;
    }

    public void setOriginalServiceCharge(String originalServiceCharge) {
        this.originalServiceCharge = originalServiceCharge;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSpic() {
        return spic;
    }

    public void setSpic(String spic) {
        this.spic = spic;
    }
}
