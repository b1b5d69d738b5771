/*
 * Read-only wrapper around a list of EntityCarType entries. No setter is declared, so callers can
 * only read Result.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarType;

import java.util.List;

public class RespGetCarBasicsList extends EntityBase {

    private List<EntityCarType> Result;

    public List<EntityCarType> getResult() {
        return Result;
    }
}
