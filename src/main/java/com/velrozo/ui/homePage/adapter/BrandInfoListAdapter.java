/*
 * Binds a brand's goods as list rows. Each row gets a background by position, a resized rounded
 * picture, a title tagged by shop type, final and struck-through original prices, an optional
 * rebate line, and a coupon badge shown only for a positive amount. The rebate label text is read
 * from the app config once, when the adapter is built. Every view is set on every bind since rows
 * are reused across items.
 */
package com.velrozo.ui.homePage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.velrozo.entity.home.BrandDetailEntity;
import com.velrozo.util.PicSizeUtils;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.List;

public class BrandInfoListAdapter extends BaseQuickAdapter<BrandDetailEntity.ListBean.ItemsBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; later config changes do not reach it.
     */
    String fanPriceText;

    public BrandInfoListAdapter(@Nullable List<BrandDetailEntity.ListBean.ItemsBean> data) {
        super(R.layout.item_brand_info, data);
        fanPriceText = AppConfigManager.getInstance().getAppConfig().getFan_price_text();
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BrandDetailEntity.ListBean.ItemsBean item) {
        View contentView = helper.getView(R.id.fl_limit_content);
        // Position 1 gets the rounded grey top; all other positions get a flat grey background.
        if (helper.getAdapterPosition() == 1) {
            contentView.setBackgroundResource(R.drawable.shape_round_grey_top_5);
        } else {
            contentView.setBackgroundColor(mContext.getResources().getColor(R.color.background_gray));
        }
        ImageLoader.loadRoundImage(mContext, helper.getView(R.id.iv_goods_img), PicSizeUtils.getPicSizeUrl(item.getItempic()), 4, R.drawable.ic_pic_default);
        ImageView ivLogoVideo = helper.getView(R.id.iv_logo_video);
        // The video badge is hidden on every row.
        ivLogoVideo.setVisibility(View.GONE);
        // Shop type "B" selects tag type 2; any other value, null included, selects 1, since
        // TextUtils.equals accepts null.
        helper.setText(R.id.tv_title, String2SpannableStringUtil.getTitleWithTypeTag(mContext, StringUtils.nullToEmpty(item.getItemtitle()), TextUtils.equals(item.getShoptype(), "B") ? 2 : 1));
        helper.setText(R.id.tv_real_price, StringUtils.nullToEmpty(item.getItemendprice()));
        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);
        // A null original price shows just the currency sign.
        tvOriginPrice.setText("￥" + StringUtils.nullToEmpty(item.getItemprice()));
        // Adds the strike-through to the paint's other flags.
        tvOriginPrice.getPaint().setStrikeThruText(true);

        // showFanPrice decides whether the rebate line appears; GONE is set explicitly because
        // rows are reused.
        if (AppConstants.showFanPrice(item.getFan_price())) {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commodity_brokerage, fanPriceText + "￥" + item.getFan_price());
        } else {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.GONE);
        }

        DiscountCouponView ll_commodity_coupon_view = helper.getView(R.id.ll_commodity_coupon_view);
        ll_commodity_coupon_view.setGradientColors("#FFFF7B45", "#FFFF3734");
        ll_commodity_coupon_view.refreshStyle();

        // An amount such as "3" shows the badge; "0", a negative value or the 0f fallback hides
        // it.
        if (StringUtils.parseFloat(item.getCouponmoney(), 0f) > 0) {
            helper.getView(R.id.ll_commodity_coupon_view).setVisibility(View.VISIBLE);
            helper.setText(R.id.view_commodity_coupon, StringUtils.nullToEmpty(item.getCouponmoney()));
        } else {
            helper.getView(R.id.ll_commodity_coupon_view).setVisibility(View.GONE);
            // The text is set even when hidden, so the row never keeps another item's amount.
            helper.setText(R.id.view_commodity_coupon, StringUtils.nullToEmpty(item.getCouponmoney()));
        }

    }
}
