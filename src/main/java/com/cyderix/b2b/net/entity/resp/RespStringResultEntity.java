package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

/**
 * An answer whose Result is one string (AES-encrypted profile data).
 */
public class RespStringResultEntity extends EntityBase {
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
