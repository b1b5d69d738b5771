/*
 * Wraps one EntityGeneralizePayInfo as Result with plain accessors. Result is null until it is
 * assigned.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityGeneralizePayInfo;

public class RespGetExtendTpypayInfo extends EntityBase {

    private EntityGeneralizePayInfo Result;

    public EntityGeneralizePayInfo getResult() {
        return Result;
    }

    public void setResult(EntityGeneralizePayInfo result) {
        Result = result;
    }
}
