/*
 * Pairs a title and a description with a defaultGone flag for one item of shown info.
 */
package com.cyderix.b2b.net.model;

public class ShowInfoItemModel {
    /**
     * This is the only constructor, so every instance starts with all three values; the setters
     * can change them later.
     */
    public ShowInfoItemModel(String title, String desc, boolean defaultGone) {
        this.title = title;
        this.desc = desc;
        this.defaultGone = defaultGone;
    }


    private String desc;
    private String title;
    private boolean defaultGone;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDefaultGone() {
        return defaultGone;
    }

    public void setDefaultGone(boolean defaultGone) {
        this.defaultGone = defaultGone;
    }
}
