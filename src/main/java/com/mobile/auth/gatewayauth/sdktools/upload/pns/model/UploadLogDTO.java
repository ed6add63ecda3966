package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

/**
 * One log record in the form it is uploaded.
 */
public class UploadLogDTO {
}
