package com.qq.e.comm.util;

/**
 * Stand-in for the Tencent ad SDK's error: a code and a message.
 */
public class AdError {
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        // The code is dropped, so there is no getErrorCode here, unlike the SDK's AdError.
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
