/*
 * A picture record holding its id and a CDN name and URL; the getters return them unchanged, and
 * nothing checks that the URL is well formed.
 */
package com.cyderix.b2b.net.model;

public class MaterialPictureModel {

    private String cdnName;
    private String cdnUrl;
    private String id;

    public String getCdnName() {
        return cdnName;
    }

    public void setCdnName(String cdnName) {
        this.cdnName = cdnName;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
