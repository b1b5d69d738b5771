/*
 * Holds one car brand entry as four strings, an id, a name, a group name and a spelling, with
 * plain getters and setters and no logic.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;

public class EntityCarBrand implements Serializable {
    /**
     * Field names keep their capitalised, underscored form, and accessor names follow them
     * exactly.
     */
    private String Bs_Id;
    private String Bs_Name;
    private String GroupName;
    private String Spell;

    public String getBs_Id() {
        return Bs_Id;
    }

    public void setBs_Id(String Bs_Id) {
        this.Bs_Id = Bs_Id;
    }

    public String getBs_Name() {
        return Bs_Name;
    }

    public void setBs_Name(String Bs_Name) {
        this.Bs_Name = Bs_Name;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getSpell() {
        return Spell;
    }

    public void setSpell(String Spell) {
        this.Spell = Spell;
    }
}
