package com.umeng.analytics;

/**
 * Stand-in for Umeng's analytics agent: it keeps the page collection mode and sends nothing.
 */
public class MobclickAgent {
    public enum PageMode {AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL}

    private static PageMode pageMode = PageMode.AUTO;
    private static String currentPage;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onPageStart(String page) {
        currentPage = page;
    }

    public static void onPageEnd(String page) {
        currentPage = null;
    }
}
