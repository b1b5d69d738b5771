/*
 * Wraps one EntityMemberAsset as Result beside the EntityBase fields; Result stays null until
 * setResult runs.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityMemberAsset;

/**
 * 账户余额的应答
 */
public class RespGetMemberAsset extends EntityBase {

    private EntityMemberAsset Result;

    public EntityMemberAsset getResult() {
        return Result;
    }

    public void setResult(EntityMemberAsset entityMemberAsset) {
        this.Result = entityMemberAsset;
    }

}
