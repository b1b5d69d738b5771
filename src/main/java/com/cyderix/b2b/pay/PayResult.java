/*
 * Reads the three values of a payment result map once, in the constructor, into final fields, so
 * the object cannot change afterwards.
 */
package com.cyderix.b2b.pay;

import java.util.Map;

/** The result of an Alipay payment: resultStatus "9000" is paid, anything else is not. */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and so does a key missing from the map.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
