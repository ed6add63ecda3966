/*
 * Binds each shop goods entry into an item_list_shop_goods row that shows its picture, name and
 * price, and opens that goods' detail page when the row is tapped.
 */
package com.velrozo.ui.customShop.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.CommonUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.manager.PageManager;

import java.util.List;

/**
 * 商品详情-查看更多商品列表适配器
 */
public class CustomDetailsGoodsListAdapter extends RecyclerViewBaseAdapter<MyShopItemEntity> {
    public CustomDetailsGoodsListAdapter(Context context, @Nullable List<MyShopItemEntity> data) {
        super(context, R.layout.item_list_shop_goods, data);
    }

    @Override
    public void convert(ViewHolder holder, final MyShopItemEntity item) {
        // The stored image value goes through CommonUtils.toImageUrl before loading, and the
        // default picture stands in while it loads.
        ImageLoader.loadImage(context, holder.getView(R.id.iv_pic), CommonUtils.toImageUrl(item.getImage()),
                R.drawable.ic_pic_default);
        holder.setText(R.id.tv_title, item.getGoods_name());
        holder.setText(R.id.tv_price, item.getPrice());
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole entity is passed along with the id, so the detail page receives the
                // row's item as well.
                PageManager.openGoodsDetail(context, item.getGoods_id(), item);
            }
        });
    }
}
