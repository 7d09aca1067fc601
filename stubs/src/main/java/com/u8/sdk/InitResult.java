// Stand-in for the U8 SDK: the result of init, a JSON text such as {"initCode":1}.
package com.u8.sdk;

public class InitResult {
    private final String extension;

    public InitResult(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}
