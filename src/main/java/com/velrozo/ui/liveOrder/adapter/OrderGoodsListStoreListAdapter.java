/*
 * Binds the goods lines of one shop into the shared goods row layout. It shows the picture, name,
 * spec, price and quantity. The rows have no click handling.
 */
package com.velrozo.ui.liveOrder.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.customShop.CustomOrderInfoEntity;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.List;

public class OrderGoodsListStoreListAdapter extends RecyclerViewBaseAdapter<CustomOrderInfoEntity.storeOrderInfo.GoodsListBean> {

    private int viewType;

    public OrderGoodsListStoreListAdapter(Context context, List<CustomOrderInfoEntity.storeOrderInfo.GoodsListBean> data, int viewType) {
        // The viewType given by the caller is stored, but the row layout is the same fixed one.
        super(context, R.layout.item_order_goods_info, data);
        this.viewType = viewType;
    }

    @Override
    public void convert(ViewHolder holder, final CustomOrderInfoEntity.storeOrderInfo.GoodsListBean goods) {
        ImageView goodsPic = holder.getView(R.id.order_goods_pic);
        TextView goodsTitle = holder.getView(R.id.order_goods_title);
        TextView goodsPrice = holder.getView(R.id.order_goods_price);

        ImageLoader.loadRoundImage(context, goodsPic, goods.getGoods_picture(), 2, R.drawable.ic_pic_default);
        goodsTitle.setText(StringUtils.nullToEmpty(goods.getGoods_name()));
        // The spec string fills the model view, and a null spec shows as blank.
        holder.setText(R.id.order_goods_model, StringUtils.nullToEmpty(goods.getSpec()));
        goodsPrice.setText(String2SpannableStringUtil.toPriceSpannable(goods.getPrice()));
        // For example, a num of 4 shows "X4".
        holder.setText(R.id.order_goods_num, "X" + goods.getNum());

    }
}
