/*
 * Holds a company's profile: name, address, contact and phone, region, scale, type, parking space,
 * and two lists of picture ids, one for general pictures and one for certificates. Every getter
 * returns the last stored value unchanged, and there is no validation, so callers must allow for
 * null wherever the values are used.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

public class CompanyVoModel {

    private String address;
    private String companyName;
    private String contact;
    private String parkingSpace;
    /**
     * Both id lists are kept by reference and stay null until set, so an absent list reads as null
     * rather than empty.
     */
    private List<String> picIds;
    private String region;
    private String scale;
    private String tel;
    /**
     * Kept as free text; the class does not restrict which type values are allowed.
     */
    private String type;
    private List<String> certificatePicIds;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getParkingSpace() {
        return parkingSpace;
    }

    public void setParkingSpace(String parkingSpace) {
        this.parkingSpace = parkingSpace;
    }

    public List<String> getPicIds() {
        return picIds;
    }

    public void setPicIds(List<String> picIds) {
        this.picIds = picIds;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getCertificatePicIds() {
        return certificatePicIds;
    }

    public void setCertificatePicIds(List<String> certificatePicIds) {
        this.certificatePicIds = certificatePicIds;
    }
}
