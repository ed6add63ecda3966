package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

/**
 * The self-run mall's store settings: whether boutique shelves are open (2) and the most a shelf
 * may add to a goods' price.
 */
public class CustomStoreCfgEntity extends BaseEntity {
    /**
     * Only 2 means open. An absent value reads as 0.
     */
    private int boutique_status;
    /**
     * This is an int, so the cap carries no fraction.
     */
    private int boutique_goodsprice_max;

    public int getBoutique_status() {
        return boutique_status;
    }

    public int getBoutique_goodsprice_max() {
        return boutique_goodsprice_max;
    }
}
