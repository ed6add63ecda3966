/*
 * Styles rows of the home hot-recommend list; convert ignores the bound item, so every row gets
 * the same two coupon badges and the wave GIF.
 */
package com.velrozo.ui.homePage.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.widget.DiscountCouponView;
import com.velrozo.R;

import java.util.List;

/**
 * 首页热推爆款适配器
 */
public class HomeHotRecommendAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public HomeHotRecommendAdapter(@Nullable List<Object> data) {
        super(R.layout.item_list_home_hot_recomment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

        DiscountCouponView disView = helper.getView(R.id.dis_view_c);
        disView.setGradientColors("#FFFF7B45", "#FFFF3734");
        // The orange-red badge gets radius state 1 and radii on the last two corners only, all set
        // before refreshStyle is called.
        disView.setRadiuState(1);
        disView.setCornerRadius(0,0,2.5f,2.5f);
        disView.refreshStyle();

        DiscountCouponView disViewZong = helper.getView(R.id.dis_view_z);
        disViewZong.setGradientColors("#FFFED5B6", "#FFFECCB7");
        disViewZong.refreshStyle();

        ImageView iv_goods_gif = helper.getView(R.id.iv_goods_gif);
        // The wave animation is loaded from a drawable resource, not from a URL.
        ImageLoader.loadImageRes(mContext, iv_goods_gif, R.drawable.gif_wave);
    }

}
