/*
 * Binds the brand strip: every row except the last shows a brand's inside logo and name. The last
 * row is a fixed tile that uses the brand_more drawable and a fixed label instead of its item's
 * data.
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

public class BandGoodsHeadAdapter extends BaseQuickAdapter<BandInfoEntity.ListBean, BaseViewHolder> {
    public BandGoodsHeadAdapter(@Nullable List<BandInfoEntity.ListBean> data) {
        super(R.layout.item_head_band_goods, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BandInfoEntity.ListBean item) {
        // The final adapter position becomes the tile whatever its item holds; with eight items,
        // positions 0 to 6 show brands and 7 shows the tile.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            // An empty url is passed, with brand_more as the placeholder drawable.
            ImageLoader.loadImage(mContext, helper.getView(R.id.iv_logo), "", R.drawable.brand_more);
            helper.setText(R.id.tv_title, "更多");
        } else {
            ImageLoader.loadImage(mContext, helper.getView(R.id.iv_logo), StringUtils.nullToEmpty(item.getInside_logo()), R.drawable.ic_pic_default);
            helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getFq_brand_name()));
        }
    }
}
