/*
 * Declares seven private String fields with no constructor or accessors, so outside code reaches
 * them only by reflection.
 */
package com.cyderix.b2b.model;

public class ProprietaryInfoModel {
    private  String mobile;
    private String  source;
    private String  name;
    private String  gender;
    private String  identityNo;
    private String  address;
    private String  region;//归属地
}
