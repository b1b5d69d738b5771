package com.cyderix.commonlib.net.entity;

/**
 * Base of every parsed response; the app's EntityBase classes decide success from their status.
 */
public class EntityBase {

    public boolean isSuccess() {
        return false;
    }
}
