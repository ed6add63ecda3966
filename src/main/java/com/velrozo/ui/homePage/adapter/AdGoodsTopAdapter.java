/*
 * Binds rows of advertised goods. Each row shows a resized product picture with rounded corners, a
 * title tagged by the item's type, the coupon and final prices, an optional rebate line, a
 * struck-through original price and the sales count. Every view is set on every bind because
 * BaseQuickAdapter reuses rows across items.
 */
package com.velrozo.ui.homePage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.AppConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.util.BigDecimalMoneyUtils;
import com.velrozo.util.PicSizeUtils;
import com.velrozo.util.String2SpannableStringUtil;

public class AdGoodsTopAdapter extends BaseQuickAdapter<AdListEntity.ListBean, BaseViewHolder> {


    @Override
    protected void convert(@NonNull BaseViewHolder helper, AdListEntity.ListBean item) {
        ImageLoader.loadRoundImage(mContext, helper.getView(R.id.iv_goods_pic), PicSizeUtils.getPicSizeUrl(item.getImage()), 4, R.drawable.ic_pic_default);
        // The title passes through nullToEmpty, then String2SpannableStringUtil adds a tag chosen
        // from item.getType().
        helper.setText(R.id.tv_goods_title, String2SpannableStringUtil.getTitleWithTypeTag(mContext, StringUtils.nullToEmpty(item.getTitle()), item.getType()));
        //优惠券价格
        helper.setText(R.id.view_commodity_coupon, BigDecimalMoneyUtils.stripTrailingZeros(item.getCoupon_price()));
        helper.setText(R.id.tv_commodity_real_price, StringUtils.nullToEmpty(item.getFinal_price()));

        // The rebate line is hidden when showFanPrice rejects the value. Because rows are
        // recycled, it must be set to GONE explicitly.
        if (AppConstants.showFanPrice(item.getFan_price())) {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.VISIBLE);
            // The rebate label is read from the app config on each bind, so a config change shows
            // on the next bind.
            helper.setText(R.id.tv_commodity_brokerage, AppConfigManager.getInstance().getAppConfig().getFan_price_text() + "￥" + item.getFan_price());
        } else {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.GONE);
        }

        // A null original price still shows the currency sign on its own.
        helper.setText(R.id.tv_commodity_original_price, "￥" + StringUtils.nullToEmpty(item.getOrigin_price()));
        TextView tvCommodityOriginalPrice = helper.getView(R.id.tv_commodity_original_price);
        // Adds the strike-through to the paint's other flags.
        tvCommodityOriginalPrice.getPaint().setStrikeThruText(true);
        // formatNumber shapes the sales count, which is shown after a fixed prefix.
        helper.setText(R.id.tv_commodity_sales, "已售" + StringUtils.formatNumber(item.getSales_num()));

    }

    /**
     * Passing null data makes BaseQuickAdapter start with an empty list; being protected, only
     * subclasses or same-package code can build it.
     */
    protected AdGoodsTopAdapter() {
        super(null);
    }
    
}
