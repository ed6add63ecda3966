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
import com.velrozo.manager.PageManager;
import com.velrozo.ui.liveOrder.Utils.OnOrderGoodsItemClickListener;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.List;

/**
 * Lists goods of an order. A tap opens live goods details unless a click listener has been set.
 */
public class OrderGoodsListAdapter extends RecyclerViewBaseAdapter<OrderGoodsInfoEntity> {
    private OnOrderGoodsItemClickListener itemClickListener;
    public OrderGoodsListAdapter(Context context, List<OrderGoodsInfoEntity> data) {
        super(context, R.layout.item_order_goods_info, data);

    }
    /**
     * Passing null restores the default navigation to live goods details.
     */
    public void setOnItemClickListener(OnOrderGoodsItemClickListener listener) {
        this.itemClickListener = listener;
    }
    @Override
    public void convert(ViewHolder holder, final OrderGoodsInfoEntity goods) {
        ImageView goodsPic = holder.getView(R.id.order_goods_pic);
        TextView goodsTitle = holder.getView(R.id.order_goods_title);
        TextView goodsPrice = holder.getView(R.id.order_goods_price);

        ImageLoader.loadRoundImage(context, goodsPic, goods.getGoods_img(), 2, R.drawable.ic_pic_default);
        goodsTitle.setText(StringUtils.nullToEmpty(goods.getGoods_name()));
        holder.setText(R.id.order_goods_model, StringUtils.nullToEmpty(goods.getSku_name()));
        // Shows the per-unit price, not a line total.
        goodsPrice.setText(String2SpannableStringUtil.toPriceSpannable(goods.getUnit_price()));
        holder.setText(R.id.order_goods_num, "X" + goods.getBuy_num());
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces navigation entirely and receives no goods data.
                if (itemClickListener != null) {
                    itemClickListener.onGoodsItemClick();
                } else {
                    // Anchor, source and goods type all come from the row, so each must match the
                    // goods the page should open.
                    PageManager.startLiveGoodsDetail(context, goods.getAnchor_id(), goods.getGoods_id(),
                            goods.getSource(), goods.getGoods_type(), null);

                }
            }
        });

    }
}
