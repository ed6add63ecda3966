/*
 * Binds each goods line of a custom order's details into the shared goods row layout. It fills the
 * row with the picture, name, SKU name, a formatted price and the quantity. Tapping a row always
 * opens the custom goods details page for that goods id.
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
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.List;

/**
 * 订单详情中店铺商品信息
 */
public class OrderDetailsGoodsListAdapter extends RecyclerViewBaseAdapter<CustomOrderDetailsEntity.CustomGoodsBean> {

    private int spanCount = 3;

    public OrderDetailsGoodsListAdapter(Context context, List<CustomOrderDetailsEntity.CustomGoodsBean> data) {
        // Uses the same row layout as the other goods-list adapters, so the view ids used in
        // convert must exist in that layout.
        super(context, R.layout.item_order_goods_info, data);

    }

    @Override
    public void convert(ViewHolder holder, final CustomOrderDetailsEntity.CustomGoodsBean goods) {
        ImageView goodsPic = holder.getView(R.id.order_goods_pic);
        TextView goodsTitle = holder.getView(R.id.order_goods_title);
        TextView goodsPrice = holder.getView(R.id.order_goods_price);


        // A missing or failing picture falls back to the default drawable.
        ImageLoader.loadRoundImage(context, goodsPic, goods.getGoods_picture(), 2, R.drawable.ic_pic_default);
        goodsTitle.setText(StringUtils.nullToEmpty(goods.getGoods_name()));
        holder.setText(R.id.order_goods_model, StringUtils.nullToEmpty(goods.getSku_name()));
        goodsPrice.setText(String2SpannableStringUtil.toPriceSpannable(goods.getPrice()));
        // The quantity is shown with an X prefix. For example, a num of 3 shows "X3".
        holder.setText(R.id.order_goods_num, "X" + goods.getNum());

        // This adapter has no external listener, so every tap leads to the same details page,
        // keyed only by goods id.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.openCustomGoodsDetails(context, goods.getGoods_id(), "", 0);
            }
        });

    }
}
