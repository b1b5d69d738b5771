/*
 * Response wrapper carrying one EntityBusinseeDetail as Result beside the EntityBase fields, with
 * a plain getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityBusinseeDetail;

public class RespGetBusinessDetail extends EntityBase {

    private EntityBusinseeDetail Result;

    public EntityBusinseeDetail getResult() {
        return Result;
    }

    public void setResult(EntityBusinseeDetail result) {
        Result = result;
    }
}
