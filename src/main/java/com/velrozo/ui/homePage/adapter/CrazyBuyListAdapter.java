/*
 * Fills the item_list_crazy_buy rows of a ranked list: a rank badge taken from the row's adapter
 * position, a picture, a tagged title, the coupon, the commission, final and struck-through
 * original prices, and a sales line whose wording depends on the tab chosen at construction.
 * tabType is fixed for the adapter's life, so a different tab needs a new adapter.
 * buildColoredText builds that sales line as three coloured spans.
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
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.home.CrazyBuyEntity;
import com.velrozo.util.PicSizeUtils;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.List;

/**
 * 首页疯狂抢购
 */
public class CrazyBuyListAdapter extends BaseQuickAdapter<CrazyBuyEntity.ListBean, BaseViewHolder> {

    //TabType: 1 近两小时疯抢 2 全天疯抢 其他 热推指数
    private int tabType;

    public CrazyBuyListAdapter(@Nullable List<CrazyBuyEntity.ListBean> data, int tabType) {
        super(R.layout.item_list_crazy_buy, data);
        this.tabType = tabType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CrazyBuyEntity.ListBean bean) {

        ImageView iv_rank_tag = helper.getView(R.id.iv_rank_tag);
        TextView tv_rank_tag = helper.getView(R.id.tv_rank_tag);
        int position = helper.getAdapterPosition();

        // Ranks come from getAdapterPosition, which counts header views, so with one header the
        // first product sits at position 1 and gets the top-1 badge. Positions 1 to 3 get their
        // own images with the number hidden; every other position, 0 included, gets the generic
        // badge with the position written over it.
        switch (position) {
            case 1:
                iv_rank_tag.setImageResource(R.drawable.ic_crazy_buy_top1);
                // INVISIBLE rather than GONE keeps the number's space in the layout.
                tv_rank_tag.setVisibility(View.INVISIBLE);
                break;
            case 2:
                iv_rank_tag.setImageResource(R.drawable.ic_crazy_buy_top2);
                tv_rank_tag.setVisibility(View.INVISIBLE);
                break;
            case 3:
                iv_rank_tag.setImageResource(R.drawable.ic_crazy_buy_top3);
                tv_rank_tag.setVisibility(View.INVISIBLE);
                break;
            default:
                iv_rank_tag.setImageResource(R.drawable.ic_crazy_buy_topother);
                tv_rank_tag.setVisibility(View.VISIBLE);
                tv_rank_tag.setText(String.valueOf(position));
        }

        String subTitle = bean.getSub_title();
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageLoader.loadRoundImage(mContext, iv_pic, PicSizeUtils.getPicSizeUrl(bean.getImage()), 4, R.drawable.ic_pic_default);

        // The sub-title is preferred, and the title is used only when the sub-title is null or
        // empty; the chosen text, with null mapped to empty, gets a type tag from
        // String2SpannableStringUtil.
        helper.setText(R.id.tv_title, String2SpannableStringUtil.getTitleWithTypeTag(mContext, StringUtils.nullToEmpty(TextUtils.isEmpty(subTitle) ? bean.getTitle() : subTitle), bean.getType()));

        helper.setText(R.id.tv_coupon, bean.getCoupon_price() + "元券");

        if(AppConstants.showFanPrice(bean.getFan_price())){
            helper.getView(R.id.tv_commission).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commission, AppConfigManager.getInstance().getAppConfig().getFan_price_text() + "￥" + bean.getFan_price());
        }else {
            helper.getView(R.id.tv_commission).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_final_price, StringUtils.nullToEmpty(bean.getFinal_price()));

        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);
        tvOriginPrice.setText("￥" + StringUtils.nullToEmpty(bean.getOrigin_price()));
        // Adds the strike-through to the paint's other flags.
        tvOriginPrice.getPaint().setStrikeThruText(true);

        // For example, tab 2 with daily sales formatted as "120" shows 全天疯抢120件.
        switch (tabType) {
            case 1:
                helper.setText(R.id.tv_sale_num, buildColoredText("近两小时疯抢",StringUtils.formatNumber(bean.getTwo_hours_sales()),"件"));
                break;
            case 2:
                helper.setText(R.id.tv_sale_num, buildColoredText("全天疯抢" ,StringUtils.formatNumber(bean.getDaily_sales()),"件"));
                break;
            default:
                helper.setText(R.id.tv_sale_num, buildColoredText("热推指数" ,StringUtils.nullToEmpty(bean.getHot_push()),""));
        }
    }

    /**
     * Colours the prefix and the suffix brown and the highlight red; each span's start is computed
     * from the length after its append, so for "全天疯抢", "120" and "件" the spans cover 0–4, 4–7 and
     * 7–8.
     */
    private SpannableStringBuilder buildColoredText(String prefix, String highlight, String suffix) {
        SpannableStringBuilder content = new SpannableStringBuilder(prefix);
        content.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#513E18")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.append(highlight);
        content.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#FF3B3B")), content.length() - highlight.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.append(suffix);
        content.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#513E18")), content.length() - suffix.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }



}
