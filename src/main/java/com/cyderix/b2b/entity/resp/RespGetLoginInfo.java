/*
 * Exposes an EntityLoginInfo as read-only Result, using the net.entity versions of both types.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityLoginInfo;

public class RespGetLoginInfo extends EntityBase {

    private EntityLoginInfo Result;

    public EntityLoginInfo getResult() {
        return Result;
    }

}
