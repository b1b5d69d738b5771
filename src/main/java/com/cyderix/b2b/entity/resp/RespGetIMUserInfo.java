/*
 * Carries a list of user records, each with UserId, Name and PortraitUri strings, on top of the
 * net.entity EntityBase.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

import java.util.List;

public class RespGetIMUserInfo extends EntityBase {

    private List<Result> Result;

    public List<RespGetIMUserInfo.Result> getResult() {
        return Result;
    }

    public void setResult(List<RespGetIMUserInfo.Result> result) {
        Result = result;
    }

    /**
     * Non-static inner class with getters only, and no setters or constructor arguments. Each
     * instance needs an enclosing RespGetIMUserInfo.
     */
    public class Result {
        private String UserId;
        private String Name;
        private String PortraitUri;

        public String getUserId() {
            return UserId;
        }

        public String getName() {
            return Name;
        }

        public String getPortraitUri() {
            return PortraitUri;
        }
    }

}
