/*
 * One brand, series or model entry, with a picture and a selection flag; Gson fills its id and
 * name from any of three key pairs. Equality and hashing depend only on the id.
 */
package com.cyderix.b2b.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * @描述 车型分类
 */
public class CarTypeModel {
    /**
     * Gson fills this from "brandid", "serialid" or "carid", so getId returns whichever key was
     * present.
     */
    @SerializedName(value = "brandid", alternate = {"serialid", "carid"})
    private String brandid;
    @SerializedName(value = "brandname", alternate = {"serialname", "carname"})
    private String brandname;
    private String pic;
    private boolean isSelect;

    public String getId() {
        return brandid;
    }

    public void setId(String id) {
        this.brandid = id;
    }

    public String getName() {
        return brandname;
    }

    public void setName(String title) {
        this.brandname = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Uses only brandid, matching equals. Two entries with the same id but different names or
     * selection count as one HashSet element or HashMap key. A null id hashes to 31 (31 * 1 + 0).
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((brandid == null) ? 0 : brandid.hashCode());
        return result;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a CarTypeModel; two null
     * ids count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CarTypeModel other = (CarTypeModel) obj;
        if (brandid == null) {
            if (other.brandid != null)
                return false;
        } else if (!brandid.equals(other.brandid))
            return false;
        return true;
    }

}
