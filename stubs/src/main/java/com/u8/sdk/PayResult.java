// Stand-in for the U8 SDK: the result of a payment, its code and the order ID.
package com.u8.sdk;

public class PayResult {
    private final String retCode;
    private final String extension;

    public PayResult(String retCode, String extension) {
        this.retCode = retCode;
        this.extension = extension;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getExtension() {
        return extension;
    }
}
