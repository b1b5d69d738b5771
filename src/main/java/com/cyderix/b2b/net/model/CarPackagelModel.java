/*
 * Plain holder for one package of cars, with activity text, car names, the cars and their
 * pictures, a status and a timLeftMil value. Each getter returns exactly what its setter last
 * stored, and nothing is checked or computed.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

public class CarPackagelModel {

    private String activitydetail;
    private String activityname;
    private String carnames;
    /**
     * The list is stored by reference, not copied, so changes made through the caller's list show
     * up here; it stays null until set.
     */
    private List<CarDetailModel> cars;
    /**
     * A primitive int, so it reads 0 until set, and an unset status cannot be told apart from one
     * set to zero.
     */
    private int intStatus;
    private String pkname;
    private String pkno;
    private String pknumber;
    private List<CarPicModel> pkpics;
    /**
     * A long that defaults to 0 until set; nothing in this class changes it, so it keeps the value
     * it was given.
     */
    private long timLeftMil;

    public String getActivitydetail() {
        return activitydetail;
    }

    public void setActivitydetail(String activitydetail) {
        this.activitydetail = activitydetail;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getCarnames() {
        return carnames;
    }

    public void setCarnames(String carnames) {
        this.carnames = carnames;
    }

    public List<CarDetailModel> getCars() {
        return cars;
    }

    public void setCars(List<CarDetailModel> cars) {
        this.cars = cars;
    }

    public int getIntStatus() {
        return intStatus;
    }

    public void setIntStatus(int intStatus) {
        this.intStatus = intStatus;
    }

    public String getPkname() {
        return pkname;
    }

    public void setPkname(String pkname) {
        this.pkname = pkname;
    }

    public String getPkno() {
        return pkno;
    }

    public void setPkno(String pkno) {
        this.pkno = pkno;
    }

    public String getPknumber() {
        return pknumber;
    }

    public void setPknumber(String pknumber) {
        this.pknumber = pknumber;
    }

    public List<CarPicModel> getPkpics() {
        return pkpics;
    }

    public void setPkpics(List<CarPicModel> pkpics) {
        this.pkpics = pkpics;
    }

    public long getTimLeftMil() {
        return timLeftMil;
    }

    public void setTimLeftMil(long timLeftMil) {
        this.timLeftMil = timLeftMil;
    }
}
