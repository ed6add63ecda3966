/*
 * Two-level menu with a left list of groups and a right three-column grid of items, kept in step
 * both ways. Clicking a group selects it and scrolls the grid to that group's first item through
 * positionMap. Scrolling the grid selects the group of the first visible item when that item
 * carries a group. setData fills the map and both lists together, and clicks on right items go to
 * the listener set by setOnRightItemListener.
 */
package com.velrozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.widget.directoryListView.bean.SortBean;
import com.commonlib.widget.directoryListView.bean.SortItem;
import com.velrozo.R;
import com.velrozo.widget.twomenu.MenuLeftAdapter;
import com.velrozo.widget.twomenu.MenuRightAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 两级菜单列表
 */
public class TwoStageMenuView extends LinearLayout {
    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;
    private MenuLeftAdapter leftAdapter;
    private MenuRightAdapter rightAdapter;
    /**
     * Kept in a field so the click handler and the scroll listener can both scroll and query the
     * grid.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Null until set, and right-item clicks are dropped while it is null.
     */
    private OnRightItemListener rightItemListener;

    // left group position -> first right item position of that group
    private Map<Integer, Integer> positionMap = new HashMap<>();

    /**
     * Every constructor inflates the layout and wires both lists, so the view works before setData
     * and simply shows empty lists.
     */
    public TwoStageMenuView(Context context) {
        super(context);
        initViews();
    }

    public TwoStageMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TwoStageMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.layout_two_list, this);
        leftRecyclerView = findViewById(R.id.recycler_view_left);
        rightRecyclerView = findViewById(R.id.recycler_view_right);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new MenuLeftAdapter(new ArrayList<>());
        leftRecyclerView.setAdapter(leftAdapter);

        // Three columns: a TYPE_BIG item takes all 3 spans and fills a whole line, while each
        // TYPE_SMALL item takes 1, so three small items share a line.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rightRecyclerView.setLayoutManager(gridLayoutManager);
        rightAdapter = new MenuRightAdapter(new ArrayList<>());
        rightRecyclerView.setAdapter(rightAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return rightAdapter.getItemViewType(position) == MenuRightAdapter.TYPE_BIG ? 3 : 1;
            }
        });
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A group with no entry in positionMap (before setData, or with no right items) is
                // selected without scrolling.
                leftAdapter.setSelectedPosition(position);
                Integer firstItem = positionMap.get(position);
                if(gridLayoutManager != null && firstItem != null){
                    // An offset of 0 puts the group's first item at the top of the grid.
                    gridLayoutManager.scrollToPositionWithOffset(firstItem, 0);
                }
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener gets the item and its index in the right list, TYPE_BIG items
                // included; a null item is not passed on.
                SortItem item = (SortItem) adapter.getItem(position);
                if (item != null && rightItemListener != null) {
                    rightItemListener.onRightItemClick(item, position);
                }
            }
        });
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(gridLayoutManager!=null){
                    int pos = gridLayoutManager.findFirstVisibleItemPosition();
                    SortItem item = rightAdapter.getItem(pos);
                    // Only items with a group set move the left selection. With the map built in
                    // setData, these are each group's first items, so the selection changes when
                    // such an item is the first one visible.
                    if (item != null && item.groupPosition != -1) {
                        leftAdapter.setSelectedPosition(item.groupPosition);
                    }
                }

            }
        });
    }

    /**
     * Builds the map anew before setting data. A later item with the same group overwrites the
     * earlier one, so that group's first item must be the only one marked with it.
     */
    public void setData(List<SortBean> sortBeans, List<SortItem> sortItems) {
        // Clearing first drops groups left over from an earlier call that are absent from the new
        // data.
        positionMap.clear();
        for (int i = 0; i < sortItems.size(); i++) {
            if (sortItems.get(i).groupPosition != -1) {
                // Example: items [A(group 0), a1(-1), a2(-1), B(group 1), b1(-1)] give the map
                // {0→0, 1→3}.
                positionMap.put(sortItems.get(i).groupPosition, i);
            }
        }
        // The left selection is not reset here, so the previously selected index stays highlighted
        // for the new groups.
        leftAdapter.setNewData(sortBeans);
        rightAdapter.setNewData(sortItems);
    }

    public void setOnRightItemListener(OnRightItemListener listener) {
        rightItemListener = listener;
    }

    /**
     * Callback for taps on the right grid, receiving the tapped item and its position in that
     * list.
     */
    public interface OnRightItemListener {
        void onRightItemClick(SortItem item, int position);
    }
}
