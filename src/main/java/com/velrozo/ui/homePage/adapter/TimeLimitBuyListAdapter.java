/*
 * Fills the rows of a time-limited sale list for one round: picture, tagged title, prices,
 * savings, monthly sales, commission, a discount badge and a buy button whose state comes from the
 * round and the coupon counts. The round is passed in at construction and shared by all rows, so
 * it must be non-null, and showing another round needs a new adapter. buildMonthSaleText builds
 * the coloured monthly sales line.
 */
package com.velrozo.ui.homePage.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.commonlib.util.ColorUtils;
import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.util.BigDecimalMoneyUtils;
import com.velrozo.util.PicSizeUtils;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.List;

/**
 * 限时抢购列表
 */
public class TimeLimitBuyListAdapter extends BaseQuickAdapter<DDQEntity.GoodsListBean, BaseViewHolder> {

    private DDQEntity.RoundsListBean roundsBean;

    public TimeLimitBuyListAdapter(@Nullable List<DDQEntity.GoodsListBean> data, DDQEntity.RoundsListBean roundsBean) {
        super(R.layout.item_list_limit_time, data);
        this.roundsBean = roundsBean;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DDQEntity.GoodsListBean product) {

        View fl_limit_content = helper.getView(R.id.fl_limit_content);

        int itemPosition = helper.getAdapterPosition();

        // The adapter position counts header views, so with no header the first row gets the grey
        // top-rounded shape and the rest a flat grey fill; once any header is added, every row is
        // flat grey.
        if (getHeaderLayoutCount() == 0) {
            if (itemPosition == 0) {
                fl_limit_content.setBackgroundResource(R.drawable.shape_round_grey_top_5);
            } else {
                fl_limit_content.setBackgroundColor(mContext.getResources().getColor(R.color.background_gray));
            }
        } else {
            fl_limit_content.setBackgroundColor(mContext.getResources().getColor(R.color.background_gray));
        }

        ImageView ivGoodsPic = helper.getView(R.id.iv_goods_img);
        ImageLoader.loadRoundImage(mContext, ivGoodsPic, PicSizeUtils.getPicSizeUrl(product.getImage()), 4, R.drawable.ic_pic_default);

        ImageView ivLogoVideo = helper.getView(R.id.iv_logo_video);
        ivLogoVideo.setVisibility(View.GONE);

        String title = StringUtils.nullToEmpty(product.getTitle());
        int type = product.getType();
        helper.setText(R.id.tv_title, String2SpannableStringUtil.getTitleWithTypeTag(mContext, title, type));

        helper.setText(R.id.tv_real_price, StringUtils.nullToEmpty(product.getFinal_price()));
        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);
        tvOriginPrice.setText("￥" + StringUtils.nullToEmpty(product.getOrigin_price()));
        tvOriginPrice.getPaint().setStrikeThruText(true);

        helper.setText(R.id.tv_coupon, "购买立省" + StringUtils.nullToEmpty(product.getCoupon_price()) + "元");

        helper.setText(R.id.tv_month_sale, buildMonthSaleText(StringUtils.formatNumber(product.getSales_num())));

        // The commission is shown only when showFanPrice accepts the fan price, with the
        // configured label before the ￥ sign and the raw value.
        if(AppConstants.showFanPrice(product.getFan_price())){
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commodity_brokerage, AppConfigManager.getInstance().getAppConfig().getFan_price_text() + "￥" + product.getFan_price());
        }else {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.GONE);
        }

        View flDiscount = helper.getView(R.id.fl_discount);
        TextView tvDiscount = helper.getView(R.id.tv_discount);

        // A discounts value of exactly 1.0 hides the badge; otherwise it is multiplied by 10, so
        // 0.5 becomes "5.0" before formatOneDecimal, and 折 is appended.
        float disc = product.getDiscounts();
        if (disc == 1.0f) {
            flDiscount.setVisibility(View.GONE);
        } else {
            flDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(BigDecimalMoneyUtils.formatOneDecimal(disc * 10 + "") + "折");
        }

        String couponTotal = product.getCoupon_total();
        String couponReceive = product.getCoupon_receive();
        TextView tvBuyGO = helper.getView(R.id.tv_buy_go);
        // Order matters: a round with status 2 shows its start hour with 点开抢 even when the coupons
        // are used up, and only other rounds check the counts. TextUtils.equals also treats two
        // null counts as equal, so a product with neither count shows 已抢完.
        if (roundsBean.getStatus() == 2) {
            //待发布
            tvBuyGO.setBackgroundResource(R.drawable.seckill_button_green);
            tvBuyGO.setTextColor(ColorUtils.parseColor("#ffffff"));
            tvBuyGO.setText(DateUtils.formatHour(roundsBean.getDdqTime()) + "点开抢");
        } else if (TextUtils.equals(couponReceive, couponTotal)) {
            //已抢完
            tvBuyGO.setBackgroundResource(R.drawable.seckill_button_gary);
            tvBuyGO.setTextColor(ColorUtils.parseColor("#ffffff"));
            tvBuyGO.setText("已抢完");
        } else {
            tvBuyGO.setBackgroundResource(R.drawable.seckill_button_bg);
            tvBuyGO.setTextColor(ColorUtils.parseColor("#FF6E4C0E"));
            tvBuyGO.setText("立即抢购");
        }

    }

    /**
     * Colours 本月 and 人已抢 grey and the count red; the last span's start uses 3, the length of 人已抢,
     * so for "120" the spans cover 0–2, 2–5 and 5–8.
     */
    private SpannableStringBuilder buildMonthSaleText(String sale) {
        SpannableStringBuilder content = new SpannableStringBuilder("本月");
        content.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#666666")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.append(sale);
        content.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#fa2156")), content.length() - sale.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.append("人已抢");
        content.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#666666")), content.length() - 3, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }


}
