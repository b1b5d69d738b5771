/*
 * Holds one province as a pid and a pname plus the list of EntityCity entries under it, on top of
 * what EntityLoc holds. The class is marked Serializable, and citys stays null until it is set.
 */
package com.cyderix.b2b.net.entity;

import java.util.List;

public class EntityProvince extends EntityLoc implements java.io.Serializable {

    private List<EntityCity> citys;
    private String pid;
    private String pname;

    public List<EntityCity> getCitys() {
        return citys;
    }

    public void setCitys(List<EntityCity> citys) {
        this.citys = citys;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
