package com.umeng.socialize;

/**
 * Stand-in for Umeng share's settings.
 */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
