/*
 * Binds one good in a brand's grid: a rounded product picture, the final price, an optional rebate
 * line, and a coupon badge shown only for a positive coupon amount. The rebate label text is read
 * from the app config once, in the constructor, and reused on every bind.
 */
package com.velrozo.ui.homePage.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.AppConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.DiscountCouponView;
import com.velrozo.R;
import com.velrozo.entity.home.BandGoodsEntity;

import java.util.List;

public class BandGoodsMainListAdapter extends BaseQuickAdapter<BandGoodsEntity.ListBean.ItemBean, BaseViewHolder> {
    /**
     * Read once per adapter, so config changes after construction do not appear in this adapter's
     * rows.
     */
    String fanPriceText;

    public BandGoodsMainListAdapter(@Nullable List<BandGoodsEntity.ListBean.ItemBean> data) {
        super(R.layout.item_band_goods_main, data);
        fanPriceText = AppConfigManager.getInstance().getAppConfig().getFan_price_text();
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BandGoodsEntity.ListBean.ItemBean item) {
        ImageLoader.loadRoundImage(mContext, helper.getView(R.id.iv_goods_pic), StringUtils.nullToEmpty(item.getItempic()), 4, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_final_price, "¥" + StringUtils.nullToEmpty(item.getItemendprice()));

        if (AppConstants.showFanPrice(item.getFan_price())) {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commodity_brokerage, fanPriceText + "￥" + item.getFan_price());
        } else {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.GONE);
        }

        DiscountCouponView ll_commodity_coupon_view = helper.getView(R.id.ll_commodity_coupon_view);
        // Colours and style are applied again on each bind, so a recycled badge always gets the
        // same look.
        ll_commodity_coupon_view.setGradientColors("#FFFF7B45", "#FFFF3734");
        ll_commodity_coupon_view.refreshStyle();
        // The amount is parsed with 0f as the fallback; "5" shows the badge, while "0" or a
        // negative value hides it.
        if (StringUtils.parseFloat(item.getCouponmoney(), 0f) > 0) {
            helper.getView(R.id.ll_commodity_coupon_view).setVisibility(View.VISIBLE);
            helper.setText(R.id.view_commodity_coupon, StringUtils.nullToEmpty(item.getCouponmoney()));
        } else {
            helper.getView(R.id.ll_commodity_coupon_view).setVisibility(View.GONE);
            // The text is still set while hidden, so the view holds this item's value and not a
            // recycled one.
            helper.setText(R.id.view_commodity_coupon, StringUtils.nullToEmpty(item.getCouponmoney()));
        }

    }
}
