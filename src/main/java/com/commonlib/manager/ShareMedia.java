package com.commonlib.manager;

/**
 * Where a share goes: WeChat friends, the WeChat moments feed, or the phone itself.
 */
public enum ShareMedia {
    /**
     * The share dialog lists these in its own order, not in this declaration order.
     */
    WEIXIN_FRIENDS, WEIXIN_MOMENTS, SAVE_LOCAL
}
