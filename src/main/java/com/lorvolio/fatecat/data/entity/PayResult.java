package com.lorvolio.fatecat.data.entity;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 returns, read into the two keys the app reads.
 * resultStatus "9000" means the payment succeeded; result is the signed reply to verify. A null
 * map, or a missing key, leaves that value null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
