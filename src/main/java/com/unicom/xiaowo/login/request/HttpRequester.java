/*
 * Runs HTTP calls off the caller's thread and hands the response string to a callback. Each method
 * submits one task to a shared two-thread pool, so at most two requests run at once and later ones
 * queue. A task fetches the body through HttpClient, logs it, and delivers it only while
 * LoginManager still has a context, otherwise dropping it with no callback. On an exception the
 * callback gets null instead, and callbacks always run on a pool thread.
 */
package com.unicom.xiaowo.login.request;

import android.net.Network;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.manager.LoginManager;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRequester {
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private HttpClient client = new HttpClient();

    public void requestMessage(String url, String gid, HashMap<String, String> map, StringCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = client.requestMessage(url, gid, map);
                    com.mobile.auth.gatewayauth.utils.SdkLogger.getInstance().log("requestMessage result = ", result);
                    // Results are only delivered while the manager is still initialised
                    if (LoginManager.getInstance().getContext() == null) {
                        return;
                    }
                    callback.onResult(result);
                } catch (Exception e) {
                    // Failure is reported as a null result, so callers must treat null as an
                    // error, not an empty response.
                    callback.onResult(null);
                    UniAuthHelper.error("requestMessage error!", e);
                }
            }
        });
    }

    public void requestGet(String url, String gid, HashMap<String, String> map, Network network, SignedCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike requestMessage, gid is not sent with the request; it is only logged
                    // and echoed back so the caller can match the result to its request.
                    String result = client.requestGet(url, map, network);
                    com.mobile.auth.gatewayauth.utils.SdkLogger.getInstance().log("requestGet result = ", result, "; sign = ", gid);
                    // Same context check as requestMessage, so a request finishing after teardown
                    // reports nothing at all.
                    if (LoginManager.getInstance().getContext() == null) {
                        return;
                    }

                    callback.onResult(result, gid);
                } catch (Exception e) {
                    callback.onResult(null, gid);
                    UniAuthHelper.error("requestGet error!", e);
                }
            }
        });
    }

    public interface StringCallback {
        void onResult(String result);
    }

    public interface SignedCallback {
        void onResult(String result, String gid);
    }
}
