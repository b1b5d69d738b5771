/*
 * Holds a list of EntityAreaSelect entries as Result. setResult replaces the list whole and
 * getResult returns it as it is.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityAreaSelect;
import com.cyderix.b2b.entity.EntityBase;

import java.util.List;

public class RespGetCityList extends EntityBase {

    private List<EntityAreaSelect> Result;

    public List<EntityAreaSelect> getResult() {
        return Result;
    }

    public void setResult(List<EntityAreaSelect> result) {
        Result = result;
    }
}
