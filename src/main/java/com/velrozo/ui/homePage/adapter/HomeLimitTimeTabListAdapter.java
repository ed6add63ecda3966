/*
 * Draws the round tabs above the time-limited sale list, each showing an hour and minute and a
 * status label. One tab is selected at a time: setSelectedPosition stores its index and redraws
 * every row, convert styles the matching row, and getSelectedRound returns that round's data.
 */
package com.velrozo.ui.homePage.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.DateUtils;
import com.commonlib.widget.RoundGradientTextView2;
import com.velrozo.R;
import com.velrozo.entity.home.DDQEntity;

import java.util.List;

/**
 * 限时购顶部列表
 */
public class HomeLimitTimeTabListAdapter extends BaseQuickAdapter<DDQEntity.RoundsListBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first round counts as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public HomeLimitTimeTabListAdapter(@Nullable List<DDQEntity.RoundsListBean> data) {
        super(R.layout.item_layout_home_limit_time_tab, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public DDQEntity.RoundsListBean getSelectedRound() {
        // List.get throws when the index is outside the data, for instance on an empty list with
        // the default index 0.
        return getData().get(selectedPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DDQEntity.RoundsListBean bean) {
        TextView tv_time = helper.getView(R.id.tv_time);
        RoundGradientTextView2 tv_state = helper.getView(R.id.tv_state);

        // Every style property is set in both branches, so a recycled row never keeps the selected
        // look.
        if (selectedPosition == helper.getAdapterPosition()) {
            tv_time.setTextColor(ColorUtils.parseColor("#FFF15252"));
            tv_time.getPaint().setFakeBoldText(true);
            tv_time.setTextSize(15);

            tv_state.setGradientColor(ColorUtils.parseColor("#F15252"));
            tv_state.setTextColor(ColorUtils.parseColor("#ffffff"));
        } else {
            tv_time.setTextColor(ColorUtils.parseColor("#FF666666"));
            tv_time.getPaint().setFakeBoldText(false);
            tv_time.setTextSize(14);

            tv_state.setGradientColor(ColorUtils.parseColor("#ffffff"));
            tv_state.setTextColor(ColorUtils.parseColor("#999999"));
        }

        tv_time.setText(DateUtils.getHourMinute(bean.getDdqTime()));

        tv_state.setText(CommonUtils.getDdqStatusText(bean.getStatus()));
    }

}
