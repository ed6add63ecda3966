package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's row with a type.
 */
public interface MultiItemEntity {
    int getItemType();
}
