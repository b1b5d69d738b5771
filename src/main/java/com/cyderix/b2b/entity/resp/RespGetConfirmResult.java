/*
 * Result is a primitive int here, so an unset value reads as 0.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;

public class RespGetConfirmResult extends EntityBase {

    private int Result;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }
}
