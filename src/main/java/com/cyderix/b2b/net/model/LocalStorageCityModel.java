package com.cyderix.b2b.net.model;

/**
 * The auction cities chosen, as the H5 pages keep them in local storage: the codes (region) and
 * the names (text), in the same order.
 */
public class LocalStorageCityModel {
    private String[] region;
    private String[] text;

    public LocalStorageCityModel() {
    }

    public LocalStorageCityModel(String[] region, String[] text) {
        this.region = region;
        this.text = text;
    }

    public String[] getRegion() {
        return region;
    }

    public String[] getText() {
        return text;
    }
}
