/*
 * Parses the resultStatus value out of a semicolon-separated result string. Null input, or input
 * with no matching part, leaves the value null.
 */
package com.garnevel.address.pay;

/**
 * Reads the result string of the Alipay SDK, "resultStatus={9000};memo={...};result={...}".
 * "9000" is paid, "8000" is waiting for confirmation, anything else failed.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                // Strips the "resultStatus={" prefix and the closing brace, so
                // "resultStatus={9000}" yields "9000".
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
