/*
 * Every call is asynchronous through one shared OkHttpClient, which runs it off the main thread,
 * and every callback is posted back to the main looper. post and upload only build the body, as
 * form fields or a single multipart file, and both hand it to send, which adds the URL and token
 * and turns the answer into dataJson followed by success or error. A parsed answer counts as
 * success only when its rsp_code equals BaseEntity.CODE_SUCCESS.
 */
package com.commonlib.model.net;

import android.os.Handler;
import android.os.Looper;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the API requests with OkHttp: each a form POST to the server's base URL plus the
 * request's path, with the signed-in user's token, and its JSON answer parsed into the entity
 * class that the caller expects. The base URL is the setting "velrozo.server" (a system property),
 * by default the API server on this machine.
 */
public class OkBaseHttpImpl {
    public static final String SERVER_SETTING = "velrozo.server";
    public static final String DEFAULT_SERVER = "http://localhost:8360/";
    /** The setting for the keyword suggestion service's address. */
    public static final String SUGGEST_SETTING = "velrozo.suggest";

    private static final OkBaseHttpImpl instance = new OkBaseHttpImpl();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static OkBaseHttpImpl getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public String getBaseUrl() {
        // Read on every request, so a changed setting applies to the next call; a value without a
        // trailing slash gets one, so paths join cleanly.
        String url = System.getProperty(SERVER_SETTING, DEFAULT_SERVER);
        return url.endsWith("/") ? url : url + "/";
    }

    public String getSuggestUrl() {
        return System.getProperty(SUGGEST_SETTING, "https://suggest.taobao.com/sug");
    }

    public <T extends BaseEntity> void post(String path, Map<String, String> params, Class<T> entityClass, SimpleHttpCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty field; params itself must not be null.
            body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        send(path, body.build(), entityClass, callback);
    }

    public <T extends BaseEntity> void upload(String path, File file, Class<T> entityClass, SimpleHttpCallback<T> callback) {
        // One multipart form part named file, carrying the file's name and bytes as a generic
        // binary type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(path, body, entityClass, callback);
    }

    private <T extends BaseEntity> void send(String path, RequestBody body, final Class<T> entityClass, final SimpleHttpCallback<T> callback) {
        Request.Builder request = new Request.Builder().url(getBaseUrl() + path).post(body);
        UserEntity user = UserManager.getInstance().getUserInfo();
        // The token header goes only with a non-null token; with no one signed in, UserManager
        // hands over an empty user whose token is null, so no header is sent.
        if (user != null && user.getToken() != null) {
            request.header("token", user.getToken());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure, such as no connection or a timeout, reaches the caller as
                // CODE_NETWORK on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.error(SimpleHttpCallback.CODE_NETWORK, "网络连接失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final T entity;
                // The body can be read only once; it is read here, on OkHttp's thread, and kept as
                // text for both parsing and dataJson.
                final String json = response.body().string();
                try {
                    // Malformed JSON makes Gson throw, and the caller then gets the HTTP status
                    // code with a parse-failure message.
                    entity = gson.fromJson(json, entityClass);
                } catch (RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.error(response.code(), "数据解析失败");
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // dataJson comes first, before success or error, for every answer that
                        // parsed.
                        callback.dataJson(json);
                        // An empty body parses to null and gives error with the HTTP status and an
                        // empty message; {"rsp_code":0,"rsp_msg":"x"} gives error(0, "x").
                        if (entity != null && entity.getRsp_code() == BaseEntity.CODE_SUCCESS) {
                            callback.success(entity);
                        } else {
                            callback.error(entity == null ? response.code() : entity.getRsp_code(), entity == null ? "" : entity.getRsp_msg());
                        }
                    }
                });
            }
        });
    }
}
