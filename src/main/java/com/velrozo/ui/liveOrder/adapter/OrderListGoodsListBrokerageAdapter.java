/*
 * Binds order-list goods into a separate row layout that includes a brokerage view. The title uses
 * a highlight colour, and the row shows SKU name, unit price and quantity. One brokerage string
 * given to the constructor is shown on every row when it parses above zero and is hidden
 * otherwise. Taps are forwarded only to a listener that has been set.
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

public class OrderListGoodsListBrokerageAdapter extends RecyclerViewBaseAdapter<OrderGoodsInfoEntity> {
    private OnOrderGoodsItemClickListener itemClickListener;
    private int highlightColor;
    /**
     * A single adapter-wide value, so every row shows the same brokerage and not a value for each
     * item.
     */
    private String brokerage;

    public OrderListGoodsListBrokerageAdapter(Context context, List<OrderGoodsInfoEntity> data, int highlightColor,String brokerage) {
        // This layout differs from the other adapters' layout and must contain the
        // order_goods_brokerage view.
        super(context, R.layout.item_order_goods_info_orderlist, data);
        this.highlightColor = highlightColor;
        this.brokerage = brokerage;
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
        goodsTitle.setText(String2SpannableStringUtil.toTitleSpannable(context, StringUtils.nullToEmpty(goods.getGoods_name()), highlightColor));
        holder.setText(R.id.order_goods_model, StringUtils.nullToEmpty(goods.getSku_name()));
        goodsPrice.setText(String2SpannableStringUtil.toPriceSpannable(goods.getUnit_price()));
        holder.setText(R.id.order_goods_num, "X" + goods.getBuy_num());
        TextView brokerageText = holder.getView(R.id.order_goods_brokerage);
        // "12.50" parses above 0, so the view shows "预估佣金￥12.50", using the raw string, not the
        // parsed number. "0" or any value that parses to 0 or less hides the view.
        if(StringUtils.parseFloat(brokerage, 0f) > 0){
            brokerageText.setVisibility(View.VISIBLE);
            brokerageText.setText(String.format("预估佣金￥%s",brokerage));
        }else{
            // Visibility is set in both branches so that a reused row never keeps a state left
            // over from an earlier bind.
            brokerageText.setVisibility(View.GONE);
        }
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onGoodsItemClick();
                }
            }
        });

    }
}
