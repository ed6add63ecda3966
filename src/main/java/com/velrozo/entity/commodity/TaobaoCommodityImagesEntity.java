package com.velrozo.entity.commodity;

import com.commonlib.entity.BaseEntity;

/**
 * A goods item's shop, as its images answer names it.
 */
public class TaobaoCommodityImagesEntity extends BaseEntity {
    /**
     * Only the shop is kept of the answer, and both fields stay null until filled.
     */
    private String shop_url;
    private String shop_title;

    public String getShop_url() {
        return shop_url;
    }

    public String getShop_title() {
        return shop_title;
    }
}
