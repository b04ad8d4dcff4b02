package com.dorrivel.iacu.util;

import java.util.Map;

/**
 * 支付结果: the answer of a client-side payment, read from its "resultStatus" and "result" entries
 * ("9000" means paid).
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
