/*
 * Wraps one EntityMemberAsset as Result with plain accessors. The stored object is returned as it
 * is, without copying.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityMemberAsset;

public class RespGetMemberAsset extends EntityBase {

    private EntityMemberAsset Result;

    public EntityMemberAsset getResult() {
        return Result;
    }

    public void setResult(EntityMemberAsset result) {
        Result = result;
    }
}
