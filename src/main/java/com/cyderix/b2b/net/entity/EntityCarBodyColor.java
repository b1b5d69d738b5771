/*
 * Holds one body color choice: two int values for background and text colors and a display name,
 * with plain getters and setters; the ints default to 0 and the name to null until set.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;

public class EntityCarBodyColor implements Serializable {
    private int bgColorRes;
    private int txtColorRes;
    private String colorName;


    public int getBgColorRes() {
        return bgColorRes;
    }

    public void setBgColorRes(int bgColorRes) {
        this.bgColorRes = bgColorRes;
    }

    public int getTxtColorRes() {
        return txtColorRes;
    }

    public void setTxtColorRes(int txtColorRes) {
        this.txtColorRes = txtColorRes;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
