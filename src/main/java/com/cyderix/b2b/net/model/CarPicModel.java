/*
 * Holds one picture entry, with pic, picdesc and picno as Strings and plain accessors; declaring
 * the fields between the accessors has no effect on behaviour.
 */
package com.cyderix.b2b.net.model;

/**
 * @描述 车辆详情图片
 */
public class CarPicModel {
    private String pic;

    public String getPicdesc() {
        return picdesc;
    }

    public void setPicdesc(String picdesc) {
        this.picdesc = picdesc;
    }

    private String picdesc;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicno() {
        return picno;
    }

    public void setPicno(String picno) {
        this.picno = picno;
    }

    private String picno;
}
