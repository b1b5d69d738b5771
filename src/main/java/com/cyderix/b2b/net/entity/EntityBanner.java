/*
 * Holds a banner entry: image path, jump address, title and subtitle, and a share icon and share
 * address, all strings with plain getters and setters.
 */
package com.cyderix.b2b.net.entity;

/**
 * Unlike EntityActivity it is not Serializable, so it cannot go into a Bundle as is.
 */
public class EntityBanner {

    private String imgpath;
    /**
     * jumpurl and shareurl are separate, so the page opened and the page shared may differ.
     */
    private String jumpurl;
    private String shareicon;
    private String shareurl;
    private String subtitle;
    private String title;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public String getShareicon() {
        return shareicon;
    }

    public void setShareicon(String shareicon) {
        this.shareicon = shareicon;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
