/*
 * Binds each goods entry of the home time-limited sale grid to a rounded picture with corner
 * radius 6, its title and its final price, with null values shown as empty text.
 */
package com.velrozo.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.home.DDQEntity;

import java.util.List;

/**
 * 首页限时抢购
 */
public class HomeLimitTimeAdapter extends BaseQuickAdapter<DDQEntity.GoodsListBean, BaseViewHolder> {

    public HomeLimitTimeAdapter(@Nullable List<DDQEntity.GoodsListBean> data) {
        super(R.layout.item_grid_home_limit_time, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DDQEntity.GoodsListBean item) {
        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);

        ImageLoader.loadRoundImage(mContext, iv_goods_img, StringUtils.nullToEmpty(item.getImage()), 6, R.drawable.ic_pic_default);

        helper.setText(R.id.tv_goods_title, StringUtils.nullToEmpty(item.getTitle()));

        helper.setText(R.id.tv_price, StringUtils.nullToEmpty(item.getFinal_price()));

        ImageView iv_logo_video= helper.getView(R.id.iv_logo_video);
        // The video logo is hidden on every row, whatever the item, so a recycled view never keeps
        // it visible.
        iv_logo_video.setVisibility(View.GONE);
    }
}
