package com.velrozo.entity.live;

import com.commonlib.entity.BaseEntity;

/**
 * The signed-in user's live account: whether it runs a shop.
 */
public class LiveUserInfoEntity extends BaseEntity {
    private boolean is_shop;

    /**
     * Reads false when is_shop was never set, as a Java boolean field defaults.
     */
    public boolean isIs_shop() {
        return is_shop;
    }
}
