/*
 * Shows shop goods either as full-width list rows or as two-column grid cards from one adapter.
 * setLayoutMode stores the mode in viewType and redraws. getItemViewType hands that mode to every
 * position, so onCreateViewHolder inflates the grid card only in grid mode and the base list
 * layout otherwise. applySpanSizeLookup must be given the GridLayoutManager so that list rows span
 * the full width. convert looks up the same view ids in either layout.
 */
package com.velrozo.ui.customShop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.List;

public class CustomShopTypeGoodsAdapter extends RecyclerViewBaseAdapter<MyShopItemEntity> {
    /**
     * Horizontal space in dp that is taken off the screen width before halving it for a grid
     * image's height.
     */
    private int margin = 12;
    public static int VIEW_TYPE_LIST = 1;
    public static int VIEW_TYPE_GRID = 2;
    /**
     * Current mode, read by getItemViewType and by the span lookup; it starts as list mode.
     */
    public int viewType = VIEW_TYPE_LIST;

    public CustomShopTypeGoodsAdapter(Context context, List<MyShopItemEntity> list) {
        super(context, R.layout.item_custom_shop_goods_1, list);
    }

    /**
     * notifyDataSetChanged rebinds every row, and because the view type has changed, RecyclerView
     * builds new holders with the other layout.
     */
    public void setLayoutMode(boolean isGrid) {
        if (isGrid) {
            this.viewType = VIEW_TYPE_GRID;
        } else {
            this.viewType = VIEW_TYPE_LIST;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type, so the list never mixes the two layouts.
        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_GRID) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_custom_shop_goods, parent, false);
            ImageView imageView = view.findViewById(R.id.iv_commodity_photo);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The image height is half the screen width minus the margin; for example, a 1080 px
            // screen where 12 dp is 36 px gives (1080 - 36) / 2 = 522 px.
            params.height = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, margin)) / 2;
            imageView.setLayoutParams(params);
            return new ViewHolder(context, view);
        } else {
            // List mode uses item_custom_shop_goods_1, which the constructor passes to the base
            // class.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public void applySpanSizeLookup(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads viewType on each call, so it follows later setLayoutMode
                // changes without being applied again; returning 2 fills a row only when the
                // manager has two spans.
                if (viewType == VIEW_TYPE_LIST) {
                    return 2; // 如果是列表模式，占据2个span（即整行宽度）
                }
                return 1; // 网格模式，保持默认
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, final MyShopItemEntity item) {
        ImageLoader.loadImage(context, holder.getView(R.id.iv_commodity_photo), item.getImage(), R.drawable.ic_pic_default);

        holder.setText(R.id.tv_commodity_name, StringUtils.nullToEmpty(item.getGoods_name()));
        holder.setText(R.id.tv_commodity_real_price, StringUtils.nullToEmpty(item.getPrice()));
        TextView tv_commodity_original_price = holder.getView(R.id.tv_commodity_original_price);
        tv_commodity_original_price.setText(String2SpannableStringUtil.formatPrice(item.getOriginal_price()));
        // The flag is added to the holder's shared Paint, keeping its other flags such as
        // anti-aliasing; it stays on when the view is recycled, so all rows strike the price through.
        tv_commodity_original_price.getPaint().setFlags(tv_commodity_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setText(R.id.tv_commodity_sales, "已售" + StringUtils.nullToEmpty(item.getSales()));

        TextView tv_commodity_brokerage = holder.getView(R.id.tv_commodity_brokerage);
        // The commission is parsed as a float with 0 as the fallback. A value above 0, such as
        // "1.5", shows 分享赚￥1.5; any other value removes the label with GONE. Both branches set
        // visibility because recycled rows keep their last state.
        if (StringUtils.parseFloat(item.getCommission(), 0) > 0) {
            tv_commodity_brokerage.setText("分享赚￥" + item.getCommission());
            tv_commodity_brokerage.setVisibility(View.VISIBLE);
        } else {
            tv_commodity_brokerage.setVisibility(View.GONE);
        }
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.openGoodsDetail(context, item.getGoods_id(), item);
            }
        });
    }
}
