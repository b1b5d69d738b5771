/*
 * Holds one share style entry: an h5src string, a tempid, a tempname and a temppic, a sort number
 * and two int flags, isnew and nocover. Every field has a plain getter and setter with no checks.
 */
package com.cyderix.b2b.net.entity;

public class EntityShareStyle {

    private String h5src;
    /**
     * isnew and nocover are ints, so they read 0 until set; nothing here limits which values they
     * may take.
     */
    private int isnew;
    private int sort;
    private int tempid;
    private String tempname;
    private String temppic;
    private int nocover;
    /**
     * select is a plain boolean, false until setSelect is called, and it changes only through that
     * setter.
     */
    private boolean select;

    public String getH5src() {
        return h5src;
    }

    public void setH5src(String h5src) {
        this.h5src = h5src;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getTempid() {
        return tempid;
    }

    public void setTempid(int tempid) {
        this.tempid = tempid;
    }

    public String getTempname() {
        return tempname;
    }

    public void setTempname(String tempname) {
        this.tempname = tempname;
    }

    public String getTemppic() {
        return temppic;
    }

    public void setTemppic(String temppic) {
        this.temppic = temppic;
    }

    public int getNocover() {
        return nocover;
    }

    public void setNocover(int nocover) {
        this.nocover = nocover;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
