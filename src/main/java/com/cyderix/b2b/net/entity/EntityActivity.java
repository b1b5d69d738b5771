/*
 * Holds one activity record: title, content, dniid, start and end times, and preview and share
 * addresses, all plain strings with getters and setters.
 */
package com.cyderix.b2b.net.entity;

/**
 * With no serialVersionUID, Java derives one from the class shape, so adding or changing fields
 * makes older serialized copies unreadable.
 */
public class EntityActivity implements java.io.Serializable {

    private String content;
    private String dniid;
    /**
     * Times stay as received text; nothing here parses them or checks that endtime follows
     * starttime.
     */
    private String endtime;
    private String previewurl;
    private String shareurl;
    private String starttime;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDniid() {
        return dniid;
    }

    public void setDniid(String dniid) {
        this.dniid = dniid;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPreviewurl() {
        return previewurl;
    }

    public void setPreviewurl(String previewurl) {
        this.previewurl = previewurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
