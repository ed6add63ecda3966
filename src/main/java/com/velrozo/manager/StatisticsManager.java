/*
 * Forwards fragment resume and pause to Umeng's page start and end, keyed by the page name; create
 * and destroy accept calls but do nothing, and no method reads the context.
 */
package com.velrozo.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics through Umeng analytics.
 */
public class StatisticsManager {

    public static void onFragmentResume(Context context, String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void onFragmentPause(Context context, String page) {
        MobclickAgent.onPageEnd(page);
    }

    public static void onFragmentDestroy(Context context, String page) {
    }

    public static void onFragmentCreate(Context context, String page) {
    }
}
