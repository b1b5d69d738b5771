/*
 * Adds a city id and name on top of EntityLoc. The fields are public, so they can be read or
 * written directly as well as through the accessors, and the no-argument constructor leaves both
 * null.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;

public class EntityCity extends EntityLoc implements Serializable {
    /**
     * 城市id
     */
    public String city_Id;
    /**
     * 城市名
     */
    public String city_Name;
    
    public EntityCity() {
    
    }
    
    public EntityCity(String city_Id, String city_Name) {
        this.city_Id = city_Id;
        this.city_Name = city_Name;
    }
    
    public void setCity_Id(String city_Id) {
        this.city_Id = city_Id;
    }
    
    public void setCity_Name(String city_Name) {
        this.city_Name = city_Name;
    }
    
    public String getCity_Id() {
        return city_Id;
    }
    
    public String getCity_Name() {
        return city_Name;
    }
}
