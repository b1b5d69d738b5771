/*
 * Plain data holder for a location result: latitude and longitude, plus the address split into
 * country, province, city, district and street, with separate id strings for city and district. It
 * has no logic: each field has one getter and one setter, and nothing is validated. The
 * coordinates are 0.0 and every string is null until set.
 */
package com.cyderix.map.location;

/** A located place: coordinates and the address parts the location service gives. */
public class LocationModel {
    private double latitude;
    private double longitude;
    private String addr;
    private String country;
    private String province;
    private String city;
    /**
     * Set independently of city, so nothing keeps the name and the id in step.
     */
    private String cityId;
    private String district;
    private String districtId;
    private String street;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getDistrictId() { return districtId; }
    public void setDistrictId(String districtId) { this.districtId = districtId; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
}
