/*
 * Read-only wrapper holding a list of EntityCarBrand entries as Result; no setter is declared.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarBrand;

import java.util.List;

public class RespGetMasterBrandList extends EntityBase {

    private List<EntityCarBrand> Result;

    public List<EntityCarBrand> getResult() {
        return Result;
    }
}
