/*
 * Wraps a list of EntityDiscountInfo entries as Result. getResult returns the stored list itself,
 * so changes made through it show up here.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityDiscountInfo;

import java.util.List;

public class RespGetDeductionList extends EntityBase {

    private List<EntityDiscountInfo> Result;

    public List<EntityDiscountInfo> getResult() {
        return Result;
    }

    public void setResult(List<EntityDiscountInfo> result) {
        Result = result;
    }
}
