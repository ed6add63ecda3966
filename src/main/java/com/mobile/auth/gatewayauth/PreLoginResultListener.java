package com.mobile.auth.gatewayauth;

/**
 * The caller's listener for a pre-login; the helper holds it until the pre-login finishes.
 */
public interface PreLoginResultListener {
}
