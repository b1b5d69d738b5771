/*
 * Read-only wrapper holding a list of EntityLinkMan entries as Result; no setter is declared.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityLinkMan;

import java.util.List;

public class RespGetLinkMan extends EntityBase {

    private List<EntityLinkMan> Result;

    public List<EntityLinkMan> getResult() {
        return Result;
    }

}
