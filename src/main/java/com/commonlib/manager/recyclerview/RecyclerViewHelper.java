/*
 * pageIndex holds the next page to ask for and is shared by load more, refresh, the empty view's
 * reload and the two answer methods. The constructor sets everything up in a fixed order: it finds
 * the list, builds the adapter, sets the layout manager, header and click forwarding, runs
 * afterInit, sets the refresh listener, and then asks for the first page. Subclasses supply the
 * adapter and the request, and override the hooks for the header, layout manager, empty view
 * layout and clicks. requestData reads getPageIndex to know which page to fetch.
 */
package com.commonlib.manager.recyclerview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a paged list inside a refresh layout: makes the adapter and its header, asks for page 1
 * at once, for page 1 again on refresh and for the next page on load more. The caller hands each
 * answer back through onDataLoaded or onDataError. An empty or failed first page shows the empty
 * view with its message; an empty later page ends load more.
 */
public abstract class RecyclerViewHelper<T> {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    private final BaseQuickAdapter mAdapter;
    private EmptyView emptyView;
    private View footView;
    /**
     * Starts at 1 and moves up only after a non-empty page; refresh and reload set it back to 1.
     */
    private int pageIndex = 1;

    public RecyclerViewHelper(SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        // The layout must hold a RecyclerView child; with several, the last one is used.
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) refreshLayout.getChildAt(i);
            }
        }
        // createAdapter runs inside this constructor, so fields a subclass declares are not yet
        // set; dataList, a field of this class, already is.
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        View header = getHeaderView();
        if (header != null) {
            mAdapter.addHeaderView(header);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onAdapterItemClick(adapter, view, position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecyclerViewHelper.this.onItemChildClick(adapter, view, position);
            }
        });
        afterInit();
        initRefreshLayout();
        // The first request goes out before the constructor returns, with pageIndex at 1.
        requestData();
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void requestData();

    protected View getHeaderView() {
        return null;
    }

    protected void afterInit() {
    }

    protected void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for pageIndex as it stands, which onDataLoaded has already moved
                // past the last page received.
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestData();
            }
        });
    }

    protected int getEmptyViewLayoutId() {
        return R.layout.layout_list_empty;
    }

    protected void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected View inflateView(int layoutId) {
        return LayoutInflater.from(mRefreshLayout.getContext()).inflate(layoutId, mRecyclerView, false);
    }

    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Replaces any foot view added before, so only one is shown at a time.
     */
    public void addFootView(int layoutId) {
        if (footView != null) {
            mAdapter.removeFooterView(footView);
        }
        footView = inflateView(layoutId);
        mAdapter.addFooterView(footView);
    }

    @SuppressWarnings("unchecked")
    public void onDataLoaded(List<T> data) {
        mRefreshLayout.closeHeaderOrFooter();
        boolean empty = data == null || data.isEmpty();
        // Trace: page 1 with ten rows replaces the data, hides the empty view and sets pageIndex
        // to 2; a later empty page adds nothing, finishes load more with false and leaves
        // pageIndex at 2.
        if (pageIndex == 1) {
            // setNewData gets the list even when it is null or empty, which clears the old rows on
            // refresh.
            mAdapter.setNewData(data);
            if (empty) {
                showEmpty(EmptyView.CODE_EMPTY, "");
            } else {
                hideEmpty();
            }
        } else if (!empty) {
            mAdapter.addData(data);
        }
        if (empty) {
            mRefreshLayout.finishLoadMore(false);
        } else {
            pageIndex++;
        }
    }

    public void onDataError(int code, String message) {
        mRefreshLayout.closeHeaderOrFooter();
        // A failed later page keeps the rows shown and leaves pageIndex alone, so the next load
        // more asks for the same page again.
        if (pageIndex == 1) {
            mAdapter.setNewData(null);
            showEmpty(code, message);
        }
    }

    private void showEmpty(int code, String message) {
        if (emptyView == null) {
            // The empty layout's root must be an EmptyView; it is inflated once and reused.
            emptyView = (EmptyView) inflateView(getEmptyViewLayoutId());
            emptyView.setOnReloadListener(new EmptyView.OnReloadListener() {
                @Override
                public void onReload() {
                    // Reload starts over from page 1.
                    pageIndex = 1;
                    requestData();
                }
            });
        }
        emptyView.setErrorCode(code, message);
        // Removing it first keeps the empty view from being added twice and places it after any
        // other footer.
        mAdapter.removeFooterView(emptyView);
        mAdapter.addFooterView(emptyView);
    }

    private void hideEmpty() {
        if (emptyView != null) {
            mAdapter.removeFooterView(emptyView);
        }
    }

    /**
     * The list's layout manager; one item a row unless a page lays its list out otherwise.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mRefreshLayout.getContext());
    }

    /**
     * The list that createAdapter hands its adapter to start with.
     */
    protected List<T> dataList = new ArrayList<>();
}
