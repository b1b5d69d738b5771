/*
 * Holds an area as an id, a name and an int type.
 */
package com.cyderix.b2b.net.model;

public class AreaModel {

    private String id;
    private String name;
    /**
     * type starts at 6001 for every new instance and changes only through setType.
     */
    private int type = 6001;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
