/*
 * Holds a picture folder: its name, a top image path, a child count held as text and a list of
 * child paths.
 */
package com.cyderix.b2b.net.entity;

import java.util.List;
import java.util.ArrayList;

public class EntityDirAlbum {

    /**
     * childCount is text kept apart from childList, so nothing here keeps it equal to the list's
     * size.
     */
    private String childCount;
    private String dirName;
    private String topImgPath;
    private ArrayList<String> childList;

    public String getChildCount() {
        return childCount;
    }

    public void setChildCount(String childCount) {
        this.childCount = childCount;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public String getTopImgPath() {
        return topImgPath;
    }

    public void setTopImgPath(String topImgPath) {
        this.topImgPath = topImgPath;
    }

    public ArrayList<String> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<String> childList) {
        this.childList = childList;
    }
}
