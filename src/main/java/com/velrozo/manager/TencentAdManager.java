package com.velrozo.manager;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

/**
 * Makes the Tencent ads the pages show.
 */
public class TencentAdManager {
    private static final String SPLASH_POS_ID = "YOUR_TENCENT_SPLASH_POS_ID";

    /**
     * Every splash ad uses the one place id SPLASH_POS_ID, whatever page asks for it.
     */
    public static SplashAD createSplashAd(Activity activity, View skipView, SplashADListener listener) {
        return new SplashAD(activity, skipView, SPLASH_POS_ID, listener, 0);
    }

    /**
     * Whether a list shows an ad row at the ad place posId. The ad SDK here is a stand-in that
     * never fills an ad (see com.qq.e), so no place has one to show.
     */
    public static boolean isAdEnabled(String posId) {
        // Returns false for any posId, including null, so no list ever adds an ad row.
        return false;
    }
}
