package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's listener: a is load more, b is refresh, as its callers
 * implement them.
 */
public interface OnRefreshLoadMoreListener {
    void a(RefreshLayout refreshLayout);

    void b(RefreshLayout refreshLayout);
}
