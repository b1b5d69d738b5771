/*
 * Describes one album entry: string fields for id, name, first picture and count, plus an int type
 * and three boolean flags that change only through the setters here.
 */
package com.cyderix.b2b.net.entity;

public class EntityAlbumList {
    /**
     * The two type values differ by one; every new instance starts as TYPE_CUS until setType
     * changes it.
     */
    public static final int TYPE_CUS = 3391;
    public static final int TYPE_DIVIDE = 3392;
    /**
     * The count is held as a String, so any arithmetic on it needs the caller to parse it first.
     */
    private String count;
    private String firstpic;
    private String id;
    private String name;
    private int mType = TYPE_CUS;
    /**
     * The three flags start false, as Java defaults booleans, until their setters are called.
     */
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

    public void setType(int type){
        mType = type;
    }

    public boolean isTakePic() {
        return isTakePic;
    }

    public void setTakePic(boolean takePic) {
        isTakePic = takePic;
    }

    public boolean isLocalId() {
        return isLocalId;
    }

    public void setLocalId(boolean localId) {
        isLocalId = localId;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }
}
