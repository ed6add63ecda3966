package com.velrozo.entity;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * A page of the self-run mall's goods.
 */
public class MyShopEntity extends BaseEntity {
    /**
     * Nothing here sets it, so it stays null unless it is filled from the response.
     */
    private List<MyShopItemEntity> data;

    public List<MyShopItemEntity> getData() {
        return data;
    }
}
