/*
 * Groups a list of AreaModel entries under one spell string. Both stay null until their setters
 * run.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

public class ProvModel {

    private List<AreaModel> pros;
    private String spell;

    public List<AreaModel> getPros() {
        return pros;
    }

    public void setPros(List<AreaModel> pros) {
        this.pros = pros;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
