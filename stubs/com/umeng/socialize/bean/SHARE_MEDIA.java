package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's platforms: WeChat friends and the WeChat moments feed.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
