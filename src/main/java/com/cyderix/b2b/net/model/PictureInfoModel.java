/*
 * Serializable record of one picture: an id, a link, a cdnName string and a boxed Integer
 * pictureInfo.
 */
package com.cyderix.b2b.net.model;

public class PictureInfoModel implements java.io.Serializable {

    private String cdnName;
    private long id;
    /**
     * Boxed, so it can be null when unset. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer pictureInfo;
    private String url;

    public String getCdnName() {
        return cdnName;
    }

    public void setCdnName(String cdnName) {
        this.cdnName = cdnName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getPictureInfo() {
        return pictureInfo;
    }

    public void setPictureInfo(Integer pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
