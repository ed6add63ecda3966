package com.umeng.analytics;

/**
 * Stand-in for Umeng's analytics agent: it sends nothing.
 */
public class MobclickAgent {
    public enum PageMode {LEGACY_AUTO}

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
