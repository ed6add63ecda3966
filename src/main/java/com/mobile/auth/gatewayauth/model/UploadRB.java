package com.mobile.auth.gatewayauth.model;

/**
 * The SDK's upload settings.
 */
public class UploadRB {
}
