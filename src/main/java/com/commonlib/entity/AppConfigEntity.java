package com.commonlib.entity;

/**
 * The app's config as its callers read it.
 */
public class AppConfigEntity {
    private String umeng_appkey;

    public String getUmeng_appkey() {
        return umeng_appkey;
    }
}
