/*
 * Holds an area entry of id, name and spell, each kept as the string received.
 */
package com.cyderix.b2b.net.entity;

public class EntityAreaSelect implements java.io.Serializable {

    /**
     * A string id, so compare with equals, not ==.
     */
    private String id;
    private String name;
    private String spell;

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

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
