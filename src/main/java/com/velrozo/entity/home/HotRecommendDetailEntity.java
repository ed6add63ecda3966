package com.velrozo.entity.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of a hot recommend's detail feed: 0 the video, 1 a text and picture post.
 */
public class HotRecommendDetailEntity implements MultiItemEntity {
    /**
     * Fixed at construction; the multi-item adapter picks the entry's layout by this value, 0 or 1
     * per the class comment.
     */
    private final int itemType;

    public HotRecommendDetailEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
