/*
 * Wraps one EntityCarReferencePrice as Result, with a getter and setter and no other logic.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarReferencePrice;

public class RespGetCarPrice extends EntityBase {

    private EntityCarReferencePrice Result;

    public EntityCarReferencePrice getResult() {
        return Result;
    }

    public void setResult(EntityCarReferencePrice result) {
        Result = result;
    }
}
