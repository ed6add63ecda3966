/*
 * Works out whether the current user is a shop and reports the answer through OnResultListener,
 * keeping the last known answer in the shared static AppConstants.isShop flag. A logged-out user
 * always gets false and no request is made. With ignoreLoad and a listener, the cached flag is
 * returned at once. Otherwise a user-info request refreshes the flag before the listener is told.
 */
package com.velrozo.ui.live.utils;

import android.content.Context;

import com.AppConstants;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.velrozo.entity.live.LiveUserInfoEntity;
import com.velrozo.manager.RequestManager;

public class LiveUserUtils {
    /**
     * 检测当前用户是否是商家
     */
    public static void checkIsShop(Context context, boolean ignoreLoad, final OnResultListener resultListener) {
        if (!UserManager.getInstance().isLogin()) {
            if (resultListener != null) {
                resultListener.onResult(false);
            }
            return;
        }

        // The shortcut needs a listener; with a null listener the request still runs and still
        // refreshes the cached flag.
        if (ignoreLoad && resultListener != null) {
            resultListener.onResult(AppConstants.isShop);
            return;
        }

        RequestManager.liveGetUserInfo(new SimpleHttpCallback<LiveUserInfoEntity>(context) {
            @Override
            public void success(LiveUserInfoEntity userBean) {
                super.success(userBean);
                // The cache is updated before the listener fires, so later ignoreLoad calls see
                // the fresh value.
                AppConstants.isShop = userBean.isIs_shop();
                if (resultListener != null) {
                    resultListener.onResult(userBean.isIs_shop());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // A failed request reports false but leaves the cached flag as it was.
                if (resultListener != null) {
                    resultListener.onResult(false);
                }
            }
        });
    }

    public interface OnResultListener {
        void onResult(boolean isShop);
    }
}
