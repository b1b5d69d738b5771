/*
 * Wraps an advertisement response whose Result is a list of EntityAdInfo entries, read and written
 * through plain accessors.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityAdInfo;
import com.cyderix.b2b.entity.EntityBase;

import java.util.List;

public class RespGetAD extends EntityBase {

    private List<EntityAdInfo> Result;

    public List<EntityAdInfo> getResult() {
        return Result;
    }

    public void setResult(List<EntityAdInfo> result) {
        Result = result;
    }
}
