package com.commonlib.widget.directoryListView.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of a two-stage menu's right list: a group's title row (the first of its group, which
 * carries the group's position) or one of its items (groupPosition -1).
 */
public class SortItem implements MultiItemEntity {
    /**
     * getItemType returns this, so it picks the row layout the adapter has for that type.
     */
    public int viewType;
    public String name;
    public String imageUrl;
    public int groupPosition;

    @Override
    public int getItemType() {
        return viewType;
    }
}
