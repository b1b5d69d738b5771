/*
 * Answers whether micro-marketing may be used: Result carries an int count of cars on sale and a
 * message string, next to the fields inherited from EntityBase.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

/**
 * Whether micro-marketing may be used: Result.count cars on sale, else Result.message.
 */
public class RespGetMicoMarketResult extends EntityBase {
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public static class Result {
        /**
         * A Result whose count is never set reads 0, because an int field starts at zero; message
         * stays null unless set.
         */
        private int count;
        private String message;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
