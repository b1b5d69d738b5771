/*
 * Wraps one EntityCarDetail as Result with plain accessors. Result stays null until it is
 * assigned.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarDetail;

public class RespGetCarDetail extends EntityBase {

    private EntityCarDetail Result;

    public EntityCarDetail getResult() {
        return Result;
    }

    public void setResult(EntityCarDetail result) {
        Result = result;
    }
}
