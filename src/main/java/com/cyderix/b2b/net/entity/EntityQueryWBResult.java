/*
 * Holds a result as a text message and an int status; status reads 0 until setStatus is called.
 */
package com.cyderix.b2b.net.entity;

public class EntityQueryWBResult {

    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
