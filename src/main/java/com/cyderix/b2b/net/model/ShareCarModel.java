/*
 * Holds four strings for a share: a name, text content, a link in linkurl and a picture in pic.
 * All four start null and have plain getters and setters.
 */
package com.cyderix.b2b.net.model;

public class ShareCarModel {

    private String content;
    private String linkurl;
    private String name;
    private String pic;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
