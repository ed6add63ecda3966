/*
 * Renders category titles as tags, where the one selected tag is drawn red on a pale red fill and
 * the rest grey on a light grey fill. setSelectedPosition stores the index and redraws the whole
 * list, and convert compares that index with each row's adapter position.
 */
package com.velrozo.ui.homePage.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientTextView2;
import com.velrozo.R;
import com.velrozo.entity.classify.CommodityClassifyEntity;

import java.util.List;

public class CrazyTagListAdapter extends BaseQuickAdapter<CommodityClassifyEntity.BigCommodityInfo, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is selected before any call; it is compared with adapter
     * positions, which include header views.
     */
    private int selectedPosition=0;

    public CrazyTagListAdapter(@Nullable List<CommodityClassifyEntity.BigCommodityInfo> data) {
        super(R.layout.item_grid_crazy_tag, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommodityClassifyEntity.BigCommodityInfo bean) {
        RoundGradientTextView2 tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        if(selectedPosition==helper.getAdapterPosition()){
            tv_title.setTextColor(ColorUtils.parseColor("#FFF15252"));
            tv_title.setGradientColor(ColorUtils.parseColor("#FFFFEFEF"));
        }else {
            tv_title.setTextColor(ColorUtils.parseColor("#FF666666"));
            tv_title.setGradientColor(ColorUtils.parseColor("#FFF8F8F8"));
        }
    }
}
