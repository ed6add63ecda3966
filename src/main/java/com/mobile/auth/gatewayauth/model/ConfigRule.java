package com.mobile.auth.gatewayauth.model;

/**
 * The SDK's configuration rule.
 */
public class ConfigRule {
}
