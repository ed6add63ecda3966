package com.tencent.mm.opensdk.openapi;

/**
 * Stand-in for WeChat's open SDK: the app's link to WeChat.
 */
public interface IWXAPI {
    /** Hands a request (a payment) to WeChat; false when it could not be sent. */
    boolean sendReq(Object req);
}
