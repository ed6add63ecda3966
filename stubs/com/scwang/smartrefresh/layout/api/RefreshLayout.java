package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's refresh layout type, as its listeners receive it.
 */
public interface RefreshLayout {
}
