/*
 * Left group list of the two-level menu. It shows each SortBean's name and highlights the row at
 * selectedPosition with a white background and a visible line, while every other row is
 * transparent with the line gone.
 */
package com.velrozo.widget.twomenu;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.directoryListView.bean.SortBean;
import com.velrozo.R;

import java.util.List;

public class MenuLeftAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first group is highlighted before any selection. There is no range
     * check, so a position outside the list highlights no row.
     */
    private int selectedPosition = 0;

    public MenuLeftAdapter(@Nullable List<SortBean> data) {
        super(R.layout.recyclerview_item_search_sort_left, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh rebinds both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SortBean item) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        View view_line = helper.getView(R.id.view_line);
        helper.setText(R.id.tv_left, StringUtils.nullToEmpty(item.sortName));

        if(selectedPosition == helper.getAdapterPosition()){
            rl_root.setBackgroundColor(Color.parseColor("#ffffff"));
            view_line.setVisibility(View.VISIBLE);
        } else {
            rl_root.setBackgroundColor(Color.TRANSPARENT);
            view_line.setVisibility(View.GONE);
        }

    }
}
