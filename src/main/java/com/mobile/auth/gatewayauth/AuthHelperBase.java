package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

import java.util.HashMap;

/**
 * 运营商认证的基类：各运营商的参数、状态和结果回调
 */
public abstract class AuthHelperBase {

    protected Context context;
    protected TokenResultListener resultListener;
    protected PreLoginResultListener preLoginListener;
    protected String appId;
    protected String appKey;
    protected String appSecret;
    protected int timeoutMilliSecond;
    protected String vendorKey;
    protected String carrierType;
    protected String sessionId;
    protected int status;
    protected String resultCode;
    protected String resultMessage;
    protected String resultData;
    protected HashMap extraParams;
    protected MonitorStruct tokenMonitor;
    protected MonitorStruct preLoginMonitor;

    public abstract void a();

    public abstract void a(String s);

    public abstract void a(String s, int i, PreLoginResultListener preLoginResultListener);

    public abstract void a(Context context, String s);

    public abstract boolean b(String s);

    public abstract void c();

    /**
     * Carriers without this step do nothing here.
     */
    public void b() {
    }

    /**
     * This does nothing unless a carrier overrides it.
     */
    public void a(boolean z, String key, String extra) {
    }

    /**
     * Hands one result to the caller's listener as JSON, the same way for every carrier: with data
     * (the token) it is a success, without it a failure.
     */
    protected void dispatchResult(String code, String message, String data) {
        // With no listener set, the result is dropped, not kept for later.
        if (resultListener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", message);
        result.put("data", data);
        // Only a null data counts as a failure. An empty string still goes to onTokenSuccess.
        if (data != null) {
            resultListener.onTokenSuccess(result.toJSONString());
        } else {
            resultListener.onTokenFailed(result.toJSONString());
        }
    }

    protected void handleFailure(String message) {
        // The code sent is whatever resultCode holds at the call, so set it first. data is always
        // null here, so this always reports a failure.
        dispatchResult(resultCode, message, null);
    }

    /**
     * The pre-login has answered: its listener is let go, so it hears once.
     */
    protected void finishPreLogin() {
        preLoginListener = null;
    }
}
