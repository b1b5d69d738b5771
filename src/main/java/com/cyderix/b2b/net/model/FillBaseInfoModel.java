/*
 * Holds the basic company details a user fills in: address, contact, phone, scale, type, parking
 * space and picture ids. Its fields match CompanyVoModel's except that companyName, region and
 * certificatePicIds are absent, and all are stored as given with no checks.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

public class FillBaseInfoModel {

    private String address;
    private String contact;
    private String parkingSpace;
    /**
     * Stored by reference and null until set, so an absent list reads as null, not empty.
     */
    private List<String> picIds;
    private String scale;
    private String tel;
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
}
