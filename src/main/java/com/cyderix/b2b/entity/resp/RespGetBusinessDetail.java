/*
 * Wraps one EntityBusinseeDetail as Result. The field starts as null and is replaced whole by
 * setResult.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityBusinseeDetail;

public class RespGetBusinessDetail extends EntityBase {

    private EntityBusinseeDetail Result;

    public EntityBusinseeDetail getResult() {
        return Result;
    }

    public void setResult(EntityBusinseeDetail result) {
        Result = result;
    }
}
