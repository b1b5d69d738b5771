/*
 * Holds one car brand as four strings: an id, a name, a group name and a spelling. It has plain
 * accessors and Serializable support, nothing is derived or validated, and unset fields read back
 * as null.
 */
package com.cyderix.b2b.entity;

import java.io.Serializable;

public class EntityCarBrand implements Serializable {

    private String Bs_Id;
    private String Bs_Name;
    private String GroupName;
    private String Spell;

    public String getBs_Id() {
        return Bs_Id;
    }

    public void setBs_Id(String bs_Id) {
        Bs_Id = bs_Id;
    }

    public String getBs_Name() {
        return Bs_Name;
    }

    public void setBs_Name(String bs_Name) {
        Bs_Name = bs_Name;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getSpell() {
        return Spell;
    }

    public void setSpell(String spell) {
        Spell = spell;
    }

}
