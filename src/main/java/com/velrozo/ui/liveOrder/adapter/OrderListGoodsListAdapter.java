/*
 * Binds order-list goods into the shared goods row layout. The title is formatted with a
 * caller-chosen highlight colour, and the row shows SKU name, unit price and bought quantity. A
 * tap does something only when an external listener has been set.
 */
package com.velrozo.ui.liveOrder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.customShop.OrderGoodsInfoEntity;
import com.velrozo.ui.liveOrder.Utils.OnOrderGoodsItemClickListener;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.List;

public class OrderListGoodsListAdapter extends RecyclerViewBaseAdapter<OrderGoodsInfoEntity> {
    private OnOrderGoodsItemClickListener itemClickListener;
    /**
     * Given once in the constructor and used for every row's title.
     */
    private int highlightColor;

    public OrderListGoodsListAdapter(Context context, List<OrderGoodsInfoEntity> data, int highlightColor) {
        super(context, R.layout.item_order_goods_info, data);
        this.highlightColor = highlightColor;
    }

    public void setOnItemClickListener(OnOrderGoodsItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final OrderGoodsInfoEntity goods) {
        ImageView goodsPic = holder.getView(R.id.order_goods_pic);
        TextView goodsTitle = holder.getView(R.id.order_goods_title);
        TextView goodsPrice = holder.getView(R.id.order_goods_price);

        ImageLoader.loadRoundImage(context, goodsPic, goods.getGoods_img(), 2, R.drawable.ic_pic_default);
        // The name goes through toTitleSpannable with the highlight colour. A null name becomes an
        // empty string first.
        goodsTitle.setText(String2SpannableStringUtil.toTitleSpannable(context, StringUtils.nullToEmpty(goods.getGoods_name()), highlightColor));
        holder.setText(R.id.order_goods_model, StringUtils.nullToEmpty(goods.getSku_name()));
        goodsPrice.setText(String2SpannableStringUtil.toPriceSpannable(goods.getUnit_price()));
        // For example, a buy_num of 5 shows "X5".
        holder.setText(R.id.order_goods_num, "X" + goods.getBuy_num());

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, because this adapter has no fallback
                // page.
                if (itemClickListener != null) {
                    itemClickListener.onGoodsItemClick();
                }
            }
        });

    }
}
