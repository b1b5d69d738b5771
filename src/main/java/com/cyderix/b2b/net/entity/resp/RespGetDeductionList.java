/*
 * Response wrapper whose Result is a list of EntityDiscountInfo entries beside the EntityBase
 * fields; the list stays null until it is set.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityDiscountInfo;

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
