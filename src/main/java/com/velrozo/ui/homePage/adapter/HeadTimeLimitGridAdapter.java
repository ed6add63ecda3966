/*
 * Shows each ad entry in the time-limited grid as a rounded picture and a price.
 */
package com.velrozo.ui.homePage.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.util.BigDecimalMoneyUtils;

import java.util.List;

/**
 * 限时秒杀
 */
public class HeadTimeLimitGridAdapter extends BaseQuickAdapter<AdListEntity.ListBean, BaseViewHolder> {


    public HeadTimeLimitGridAdapter(@Nullable List<AdListEntity.ListBean> datas) {
        super(R.layout.item_head_time_limit_grid, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AdListEntity.ListBean item) {

        ImageView ivGoodsPic = helper.getView(R.id.iv_goods_pic);
        // Unlike CrazyBuyHeadAdapter, the image URL is loaded as given, with only null mapped to
        // empty and no PicSizeUtils step.
        ImageLoader.loadRoundImage(mContext, ivGoodsPic, StringUtils.nullToEmpty(item.getImage()), 4, R.drawable.ic_pic_default);

        // The price is formatted by formatOneDecimal first, and a null result becomes an empty
        // string.
        helper.setText(R.id.tv_final_price, StringUtils.nullToEmpty(BigDecimalMoneyUtils.formatOneDecimal(item.getFinal_price())));
    }

}
