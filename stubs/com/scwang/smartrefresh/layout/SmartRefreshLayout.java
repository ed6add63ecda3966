/*
 * Imitates the pull only loosely: unlike the library, whose header follows the finger as it drags,
 * the header here stays hidden during the drag and appears at once when a downward drag past the
 * touch slop is released, then hides at once when the refresh ends.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (that version is not served): a vertical layout around one
 * content view. A pull down while the content is at its top refreshes; scrolling a RecyclerView
 * content to its end loads more, while load more is enabled. closeHeaderOrFooter and finishLoadMore
 * end a refresh or load more.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private View header;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setRefreshHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void closeHeaderOrFooter() {
        refreshing = false;
        loadingMore = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    /**
     * The success argument is ignored, and unlike the library, whose finishLoadMore ends only the
     * load more, this also ends any refresh in progress and hides the header.
     */
    public void finishLoadMore(boolean success) {
        closeHeaderOrFooter();
    }

    public void autoRefresh() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        listener.onRefresh(this);
    }

    public void autoLoadMore() {
        if (!enableLoadMore || refreshing || loadingMore || listener == null) {
            return;
        }
        loadingMore = true;
        listener.onLoadMore(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (enableAutoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                            autoLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View content = getChildAt(getChildCount() - 1);
            return event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() && !content.canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            autoRefresh();
        }
        return true;
    }
}
