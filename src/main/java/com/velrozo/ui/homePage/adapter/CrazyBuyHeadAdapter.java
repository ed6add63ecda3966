/*
 * Binds each ad list entry to an item_head_crazy_buy row: a red coupon badge, a rounded product
 * picture, the title, the coupon amount, the final price after a ￥ sign and an optional commission
 * line. The adapter keeps no state of its own, so every value shown comes from the bound item or
 * from the app config.
 */
package com.velrozo.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;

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
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.util.BigDecimalMoneyUtils;
import com.velrozo.util.PicSizeUtils;

import java.util.List;

/**
 * 疯抢列表
 */
public class CrazyBuyHeadAdapter extends BaseQuickAdapter<AdListEntity.ListBean, BaseViewHolder> {

    public CrazyBuyHeadAdapter(@Nullable List<AdListEntity.ListBean> data) {
        super(R.layout.item_head_crazy_buy, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AdListEntity.ListBean item) {

        // Both gradient ends get the same colour, and refreshStyle is called only after they are
        // set.
        DiscountCouponView disView = helper.getView(R.id.ll_commodity_coupon_view);
        disView.setGradientColors("#FFF15252", "#FFF15252");
        disView.refreshStyle();

        ImageView iv_goods_pic = helper.getView(R.id.iv_goods_pic);
        // The image URL goes through PicSizeUtils before loading, with corner radius 4 and the
        // default picture as placeholder.
        ImageLoader.loadRoundImage(mContext, iv_goods_pic, PicSizeUtils.getPicSizeUrl(item.getImage()), 4, R.drawable.ic_pic_default);

        helper.setText(R.id.tv_goods_title, StringUtils.nullToEmpty(item.getTitle()));

        // The coupon amount passes through stripTrailingZeros before display; the final price
        // below is shown as given, with only null mapped to empty.
        helper.setText(R.id.view_commodity_coupon, BigDecimalMoneyUtils.stripTrailingZeros(item.getCoupon_price()));

        helper.setText(R.id.tv_final_price, "￥" + StringUtils.nullToEmpty(item.getFinal_price()));

        // The commission view is hidden whenever showFanPrice rejects the value; when shown, its
        // text joins the configured label, a ￥ sign and the raw fan price, so a label "返" and a
        // price 1.5 give "返￥1.5".
        if(AppConstants.showFanPrice(item.getFan_price())){
            helper.getView(R.id.tv_commission).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commission, AppConfigManager.getInstance().getAppConfig().getFan_price_text() + "￥" + item.getFan_price());
        }else {
            helper.getView(R.id.tv_commission).setVisibility(View.GONE);
        }
    }

}
