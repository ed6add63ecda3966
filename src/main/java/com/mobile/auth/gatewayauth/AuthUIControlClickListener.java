package com.mobile.auth.gatewayauth;

/**
 * The caller's listener for clicks on the authorisation page's controls.
 */
public interface AuthUIControlClickListener {
}
