package com.mobile.auth.gatewayauth;

/**
 * One upload that TaskExecutor runs.
 */
public interface UploadTask {
}
