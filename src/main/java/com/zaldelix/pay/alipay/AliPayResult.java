package com.zaldelix.pay.alipay;

import java.util.Map;

/**
 * The answer of PayTask.payV2: resultStatus, result and memo.
 */
public class AliPayResult {
    private final String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
