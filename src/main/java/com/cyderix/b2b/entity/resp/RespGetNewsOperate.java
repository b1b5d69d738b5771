/*
 * Wraps one EntityActivity as Result. The getter and setter pass the same object through
 * unchanged.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityActivity;
import com.cyderix.b2b.entity.EntityBase;

public class RespGetNewsOperate extends EntityBase {

    private EntityActivity Result;//活动中心

    public EntityActivity getResult() {
        return Result;
    }

    public void setResult(EntityActivity result) {
        Result = result;
    }

}
