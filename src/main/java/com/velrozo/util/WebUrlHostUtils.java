/*
 * Requests h5_host and xy_id from the server through the request manager and, on success, passes
 * both fields of the reply to the listener. On an error it only shows the server's message in a
 * toast, and the listener is never called.
 */
package com.velrozo.util;

import android.content.Context;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.velrozo.manager.RequestManager;

/**
 * Asks the server where the app's web pages live (h5_host) and the signed-in user's id on them
 * (xy_id).
 */
public class WebUrlHostUtils {

    public interface GetH5HostListener {
        void onHostResult(String h5_host, String xyId);
    }

    public static class H5HostEntity extends BaseEntity {
        private String h5_host;
        private String xy_id;
    }

    public static void getH5Host(final Context context, final GetH5HostListener listener) {
        RequestManager.getH5Host(new SimpleHttpCallback<H5HostEntity>(context) {
            @Override
            public void success(H5HostEntity entity) {
                listener.onHostResult(entity.h5_host, entity.xy_id);
            }

            @Override
            public void error(int code, String msg) {
                ToastUtils.show(context, msg);
            }
        });
    }
}
