package com.mobile.auth.gatewayauth;

/**
 * The caller's listener for a token request; each result comes as JSON text.
 */
public interface TokenResultListener {

    /**
     * ret is a JSON object with the keys code, msg and data, where data is the token.
     */
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
