/*
 * Binds search results to one of three row layouts: an ad container, a one-column list row or a
 * grid cell. Each item's own viewType picks the ad layout; for any other item the adapter-wide
 * gridMode picks list or grid. setGridLayoutManager makes grid cells share a row, while list rows
 * and ads fill it. Toggling gridMode rebinds every row, so the view type, the layout and the span
 * size all follow the flag together.
 */
package com.velrozo.ui.homePage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.AppConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.manager.PageManager;
import com.velrozo.util.PicSizeUtils;
import com.velrozo.util.String2SpannableStringUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 搜索结果商品: the goods a search found, whatever their platform, one a row in list mode or two a
 * row in grid mode, with ad rows (viewType TYPE_AD) across the whole width. A goods click opens its
 * details.
 */
public class SearchResultCommodityAdapter extends BaseQuickAdapter<CommodityInfoBean, BaseViewHolder> {
    /**
     * Public so the code that builds the data can mark an item as an ad; items with this viewType
     * never open details.
     */
    public static final int TYPE_AD = 2;
    private static final int TYPE_LIST = 0;
    private static final int TYPE_GRID = 1;

    /** The page type the list belongs to, as its page sets it. */
    private int type;
    private boolean gridMode;

    public SearchResultCommodityAdapter(Context context, List<CommodityInfoBean> data) {
        super(data);
        mContext = context;
        // Ad rows are skipped, so a tap on an ad place does nothing here.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityInfoBean item = getItem(position);
                if (item != null && item.getViewType() != TYPE_AD) {
                    PageManager.startCommodityDetailsActivity(mContext, item.getCommodityId(), item, false);
                }
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * In grid mode each goods takes one of the manager's columns; in list mode, and ad rows
     * always, a row takes them all.
     */
    public void setGridLayoutManager(final GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 2, a goods in grid mode returns 1, so two sit side by side.
                // An ad, or any row in list mode, returns 2 and takes the whole line.
                return gridMode && getItemViewType(position) != TYPE_AD ? 1 : manager.getSpanCount();
            }
        });
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        // Every row's view type depends on gridMode, so all rows must be recreated in the other
        // layout.
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The item's own flag wins over the mode, so an ad keeps its layout in both modes.
        if (mData.get(position).getViewType() == TYPE_AD) {
            return TYPE_AD;
        }
        return gridMode ? TYPE_GRID : TYPE_LIST;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == TYPE_AD) {
            return R.layout.item_search_result_ad;
        }
        return viewType == TYPE_GRID ? R.layout.item_search_result_commodity_grid : R.layout.item_search_result_commodity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommodityInfoBean item) {
        if (item.getViewType() == TYPE_AD) {
            // the ad place's container; the ad SDK fills it when it has an ad
            return;
        }
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_commodity_photo), PicSizeUtils.getPicSizeUrl(item.getPicUrl()), R.drawable.ic_pic_default);
        helper.setText(R.id.tv_commodity_name, String2SpannableStringUtil.getTitleWithTypeTag(mContext, item.getName(), item.getWebType()));
        // A null price becomes an empty string, so a missing price shows as a bare currency sign.
        helper.setText(R.id.tv_commodity_real_price, "￥" + StringUtils.nullToEmpty(item.getRealPrice()));
        TextView originalPrice = helper.getView(R.id.tv_commodity_original_price);
        originalPrice.setText("￥" + StringUtils.nullToEmpty(item.getOriginalPrice()));
        // The strike-through marks the original price as the one replaced by the real price.
        originalPrice.getPaint().setStrikeThruText(true);
        helper.setText(R.id.tv_commodity_sales, "月销" + StringUtils.formatNumber(item.getSalesNum()));
        helper.setText(R.id.tv_commodity_store, StringUtils.nullToEmpty(item.getStoreName()));

        TextView coupon = helper.getView(R.id.tv_commodity_coupon);
        // Example: coupon "5" shows "5元券". A coupon of "0", a negative amount, null or text that
        // is not a number hides the label.
        if (isPositive(item.getCoupon())) {
            coupon.setVisibility(View.VISIBLE);
            coupon.setText(item.getCoupon() + "元券");
        } else {
            coupon.setVisibility(View.GONE);
        }
        TextView brokerage = helper.getView(R.id.tv_commodity_brokerage);
        if (AppConstants.showFanPrice(item.getBrokerage())) {
            brokerage.setVisibility(View.VISIBLE);
            brokerage.setText(AppConfigManager.getInstance().getAppConfig().getFan_price_text() + "￥" + item.getBrokerage());
        } else {
            brokerage.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the amount exactly. Null throws NullPointerException and unparsable text throws
     * NumberFormatException; both are RuntimeExceptions and are caught as not positive.
     */
    private static boolean isPositive(String amount) {
        try {
            return new BigDecimal(amount).signum() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
