/*
 * Binds each goods of one type to a row with a rounded picture, its subject and its sale price in
 * yuan.
 */
package com.velrozo.ui.live.adapter;

import android.content.Context;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;

import java.util.List;

/**
 * The goods of one goods type that a video can carry: picture, title and price.
 */
public class VideoGoodsSelectTypeAdapter extends RecyclerViewBaseAdapter<LiveGoodsTypeListEntity.GoodsInfoBean> {
    public VideoGoodsSelectTypeAdapter(Context context, List<LiveGoodsTypeListEntity.GoodsInfoBean> data) {
        super(context, R.layout.item_video_goods_select, data);
    }

    @Override
    public void convert(ViewHolder holder, LiveGoodsTypeListEntity.GoodsInfoBean goods) {
        // Corners are rounded by 4. The default picture stands in while the image loads or when
        // there is no image.
        ImageLoader.loadRoundImage(context, holder.getView(R.id.iv_goods_pic), goods.getImage(), 4, R.drawable.ic_pic_default);
        // A null subject or price shows as empty, and a missing price as a bare "￥".
        holder.setText(R.id.tv_goods_title, StringUtils.nullToEmpty(goods.getSubject()));
        holder.setText(R.id.tv_goods_price, "￥" + StringUtils.nullToEmpty(goods.getSalePrice()));
    }
}
