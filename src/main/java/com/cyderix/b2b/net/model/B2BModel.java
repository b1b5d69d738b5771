/*
 * Holds one entry with an image address, a name, a title and a url, all as Strings that stay null
 * unless set.
 */
package com.cyderix.b2b.net.model;

public class B2BModel {

    private String imageUrl;
    private String name;
    private String title;
    /**
     * url is stored as given; nothing checks that it is a well-formed address.
     */
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
