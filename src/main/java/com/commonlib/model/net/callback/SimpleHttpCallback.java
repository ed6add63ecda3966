package com.commonlib.model.net.callback;

import android.content.Context;

import com.commonlib.entity.BaseEntity;

/**
 * The answer to one API request, on the main thread: success with the parsed entity when the
 * server answers rsp_code 1, otherwise error with the server's code and message, or with
 * CODE_NETWORK when no answer came.
 */
public class SimpleHttpCallback<T extends BaseEntity> {
    /**
     * The code error() gets when no answer came, kept apart from the codes the server sends.
     */
    public static final int CODE_NETWORK = -1;

    protected Context mContext;

    public SimpleHttpCallback(Context context) {
        this.mContext = context;
    }

    /**
     * Empty by default: a subclass overrides only the outcomes it handles.
     */
    public void success(T entity) {
    }

    public void error(int code, String msg) {
    }

    /** The answer's JSON as it came, before success or error. */
    public void dataJson(String json) {
    }
}
