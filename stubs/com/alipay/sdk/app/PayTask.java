// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android): the served SDK pays through the
// Alipay app or Alipay's fixed outside hosts (mclient/mobilegw.alipay.com), neither of which is
// reached here, and a payment service is not rebuilt. payV2 takes the order string and
// always ends unpaid, in the result form the SDK returns: resultStatus "6001" (not completed),
// an empty result and a memo that says why. Nothing here can end a payment paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String NOT_COMPLETED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once (the SDK blocks until its pay screen ends): resultStatus, result, memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", NOT_COMPLETED);
        result.put("result", "");
        result.put("memo", "支付未完成：无法连接支付宝");
        return result;
    }
}
