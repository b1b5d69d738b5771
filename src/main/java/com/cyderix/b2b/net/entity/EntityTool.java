/*
 * Pairs a title string with an int picture value; picture reads 0 until setPicture is called.
 */
package com.cyderix.b2b.net.entity;

public class EntityTool {

    private int picture;
    private String title;

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
