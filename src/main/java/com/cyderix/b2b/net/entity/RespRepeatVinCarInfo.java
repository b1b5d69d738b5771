/*
 * Holds a single int, repeat, which reads 0 until setRepeat is called.
 */
package com.cyderix.b2b.net.entity;

public class RespRepeatVinCarInfo {

    private int repeat;

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
