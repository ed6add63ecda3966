/*
 * Binds one grid cell per brand: the brand's inside logo goes into iv_logo and its name into
 * tv_title, each passed through nullToEmpty first.
 */
package com.velrozo.ui.homePage.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.home.BandInfoEntity;

import java.util.List;

public class BrandSubListAdapter extends BaseQuickAdapter<BandInfoEntity.ListBean, BaseViewHolder> {
    public BrandSubListAdapter(@Nullable List<BandInfoEntity.ListBean> data) {
        super(R.layout.item_grid_brand_sub_list, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BandInfoEntity.ListBean item) {
        // This loadImage call is given no placeholder drawable.
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_logo), StringUtils.nullToEmpty(item.getInside_logo()));
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getFq_brand_name()));

    }
}
