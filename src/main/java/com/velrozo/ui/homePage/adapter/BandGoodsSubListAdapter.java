/*
 * Binds one brand section per row. Each row gets a background chosen by position, the brand name
 * and logo, and a nested three-column grid of that brand's goods, run by a new
 * BandGoodsMainListAdapter. A tap on a good in the grid goes to the OnGoodsClickListener set on
 * this adapter. A tap on tv_more goes to the adapter's child-click listener.
 */
package com.velrozo.ui.homePage.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.home.BandGoodsEntity;

import java.util.List;

public class BandGoodsSubListAdapter extends BaseQuickAdapter<BandGoodsEntity.ListBean, BaseViewHolder> {

    public BandGoodsSubListAdapter(@Nullable List<BandGoodsEntity.ListBean> data) {
        super(R.layout.item_layout_band_goods, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BandGoodsEntity.ListBean item) {
        View contentView = helper.getView(R.id.fl_limit_content);
        // Only the row at adapter position 1 gets the rounded grey top; every other row gets a
        // flat grey background.
        if (helper.getAdapterPosition() == 1) {
            contentView.setBackgroundResource(R.drawable.shape_round_grey_top_5);
        } else {
            contentView.setBackgroundColor(mContext.getResources().getColor(R.color.background_gray));
        }
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getFq_brand_name()));
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_logo), StringUtils.nullToEmpty(item.getBrand_logo()));
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getFq_brand_name()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and adapter are created on each bind, so a recycled row never shows
        // the previous brand's goods.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        BandGoodsMainListAdapter bandGoodsMainListAdapter = new BandGoodsMainListAdapter(item.getItem());
        recyclerView.setAdapter(bandGoodsMainListAdapter);
        bandGoodsMainListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the nested adapter's item type.
                BandGoodsEntity.ListBean.ItemBean itemBean = (BandGoodsEntity.ListBean.ItemBean) adapter.getItem(position);
                // listener is read at tap time, so one set after binding still receives taps; with
                // none set, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(itemBean);
                }
            }
        });
        //监听更多
        helper.addOnClickListener(R.id.tv_more);
    }

    /**
     * Null until setOnGoodsClickListener is called.
     */
    private OnGoodsClickListener listener;

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsClickListener {
        void onItemClick(BandGoodsEntity.ListBean.ItemBean topGoodsBean);
    }
}
