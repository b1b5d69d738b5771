/*
 * Describes one album entry: a string id, name, first picture and count, an int type code and
 * three boolean flags, all read and written through plain accessors.
 */
package com.cyderix.b2b.entity;

public class EntityAlbumList {

    /**
     * The two type codes a caller can pass to setType. The class only stores the value and never
     * checks it against these.
     */
    public static final int TYPE_CUS = 3391;
    public static final int TYPE_DIVIDE = 3392;

    private String id;
    private String name;
    private String firstpic;
    private String count;
    /**
     * Defaults to TYPE_CUS, so an entry reports 3391 until setType is called. The three boolean
     * flags start false.
     */
    private int mType = TYPE_CUS;

    private boolean isTakePic;
    private boolean isLocalId;
    private boolean isFail;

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

    public String getFirstpic() {
        return firstpic;
    }

    public void setFirstpic(String firstpic) {
        this.firstpic = firstpic;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public boolean isTakePic() {
        return isTakePic;
    }

    public void setTakePic(boolean isTakePic) {
        this.isTakePic = isTakePic;
    }

    public boolean isLocalId() {
        return isLocalId;
    }

    public void setLocalId(boolean isLocalId) {
        this.isLocalId = isLocalId;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }
}
