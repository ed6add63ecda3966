package com.umeng.socialize;

/**
 * Stand-in for Umeng share's settings.
 */
public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
