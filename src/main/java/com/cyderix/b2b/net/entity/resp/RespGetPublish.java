/*
 * Response for a publish call: Result holds an int Repeat plus the strings UcarID and UcarStatus,
 * all as received.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

public class RespGetPublish extends EntityBase {
    private Result Result;
    public Result getResult() {
        return Result;
    }
    public void setResult(Result Result) {
        this.Result = Result;
    }
    /**
     * Non-static inner class named like the field; Repeat is a primitive int, so it reads 0 when
     * absent, while the two strings read null.
     */
    public class Result {
        private int Repeat;
        private String UcarID;
        private String UcarStatus;
        public int getRepeat() {
            return Repeat;
        }
        public void setRepeat(int repeat) {
            Repeat = repeat;
        }
        public String getUcarID() {
            return UcarID;
        }
        public void setUcarID(String ucarID) {
            UcarID = ucarID;
        }
        public String getUcarStatus() {
            return UcarStatus;
        }
        public void setUcarStatus(String ucarStatus) {
            UcarStatus = ucarStatus;
        }
    }
}
