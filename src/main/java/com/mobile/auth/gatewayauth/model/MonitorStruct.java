package com.mobile.auth.gatewayauth.model;

/**
 * Monitoring data of one token or pre-login request.
 */
public class MonitorStruct {
}
