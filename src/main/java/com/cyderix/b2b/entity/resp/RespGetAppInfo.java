/*
 * Exposes an EntityAppInfo as read-only Result. Unlike most siblings, it extends the EntityBase
 * from the net.entity package.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityAppInfo;
import com.cyderix.b2b.net.entity.EntityBase;

public class RespGetAppInfo extends EntityBase {

    private EntityAppInfo Result;

    public EntityAppInfo getResult() {
        return Result;
    }
}
