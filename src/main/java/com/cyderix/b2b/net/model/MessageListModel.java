/*
 * One entry in a message list: title, content, describe and otherDesc text, a noteDate, a price, a
 * type, icon, image and h5 URLs, and a ucarid value. Every field is a String that is stored and
 * returned unchanged, so dates and prices are not parsed and any URL may be null or empty.
 */
package com.cyderix.b2b.net.model;

public class MessageListModel {

    private String content;
    private String describe;
    /**
     * Held apart from iconUrl and imageUrl; each URL is independent and any of them can be
     * missing.
     */
    private String h5Url;
    private String iconUrl;
    private String imageUrl;
    private String noteDate;
    private String otherDesc;
    private String price;
    private String title;
    /**
     * Kept as text, and the class does not limit which types exist, so callers comparing it need
     * equals and a fallback for unknown values.
     */
    private String type;
    /**
     * Stored as given; nothing here links it to the other fields.
     */
    private String ucarid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNoteDate() {
        return noteDate;
    }

    public void setNoteDate(String noteDate) {
        this.noteDate = noteDate;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUcarid() {
        return ucarid;
    }

    public void setUcarid(String ucarid) {
        this.ucarid = ucarid;
    }
}
