/*
 * Holds one picture in serializable form: an id, a name, a link and two flags, def and edit. Java
 * serialization can write it as is, because every field is a primitive or a String.
 */
package com.cyderix.b2b.net.model;

import java.io.Serializable;

public class PicModel implements Serializable {
    /**
     * The no-arg form leaves id at 0 and both def and edit false.
     */
    public PicModel() {
    }

    /**
     * @param def true for the placeholder that adds a picture
     */
    public PicModel(boolean def) {
        this.def = def;
    }


    private long id;
    private String name;
    private String url;
    private boolean def;
    private boolean edit;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
