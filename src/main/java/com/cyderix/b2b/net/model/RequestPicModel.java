/*
 * Holds a list of picture strings in one field, pics, which is null until set.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

public class RequestPicModel {

    private List<String> pics;

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
