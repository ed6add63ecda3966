/*
 * Singleton that sets up the Umeng SDKs through init. Depending on isPreInit, init either only
 * pre-initializes the common SDK or fully initializes it. The full path also sets analytics page
 * collection, WeChat and QQ Zone sharing and the share config. The appkey comes from the app
 * config and falls back to a fixed string when it is null or empty.
 */
package com.velrozo.manager;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.manager.AppConfigManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.velrozo.R;

public class UmengManager {
    public static UmengManager getInstance() {
        return InstanceMaker.instance;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization keeps that creation thread-safe.
     */
    private static class InstanceMaker {
        private static UmengManager instance = new UmengManager();
    }

    /**
     * 初始化
     *
     * @param application application
     * @param isDebug     是否是debug模式
     * @param isPreInit   是否只做预初始化
     */
    public void init(Context application, boolean isDebug, boolean isPreInit) {
        String umeng_appkey = AppConfigManager.getInstance().getConfig().getUmeng_appkey();
        // 友盟 appKey
        if (TextUtils.isEmpty(umeng_appkey)) {
            umeng_appkey = "YOUR_UMENG_APPKEY";
        }
        String app_label = application.getResources().getString(R.string.app_label);
        // The push secret, page mode, share platforms and logging are set only in the full branch,
        // so they take effect only after a call with isPreInit false.
        if (isPreInit) {
            // Both branches pass the same channel string: a fixed prefix followed by the app label
            // in parentheses.
            UMConfigure.preInit(application, umeng_appkey, "v2.2.2.20200721(" + app_label + ")");
        } else {
            UMConfigure.init(application, umeng_appkey, "v2.2.2.20200721(" + app_label + ")", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
            String app_id = "YOUR_WX_APP_ID";
            String app_secret = "YOUR_WX_APP_SECRET";
            ShareManager.initWxShare(app_id, app_secret, R.mipmap.ic_launcher);// 微信分享

            PlatformConfig.setQQZone("", "");
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(application).setShareConfig(config);


            UMConfigure.setLogEnabled(isDebug);// 打印友盟log信息
        }


    }
}
