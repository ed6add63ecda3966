package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent ad SDK's splash ad (the SDK and its ad server are not to be had here).
 * It never fills an ad: a fetch answers onNoAD on the main thread, as the SDK does when no ad
 * comes.
 */
public class SplashAD {
    public static final int NO_AD_ERROR_CODE = 5004;

    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD_ERROR_CODE, "没有广告")));
    }
}
