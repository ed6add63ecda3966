/*
 * Lists bullet-screen messages in two layouts chosen by item type: type 0 uses the buy layout and
 * type 1 the like layout. The constructor registers both layouts, and convert fills the views that
 * share ids across them.
 */
package com.velrozo.ui.homePage.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientTextView2;
import com.velrozo.R;
import com.velrozo.entity.commodity.CommodityBulletScreenEntity;

import java.util.List;

/**
 * 热推榜，弹幕
 */
public class HotRecommendBarrageListAdapter extends BaseMultiItemQuickAdapter<CommodityBulletScreenEntity.BulletScreenInfo, BaseViewHolder> {


    public HotRecommendBarrageListAdapter(@Nullable List<CommodityBulletScreenEntity.BulletScreenInfo> datas) {
        super(datas);
        addItemType(0, R.layout.item_hot_barrage_buy);
        addItemType(1, R.layout.item_hot_barrage_like);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBulletScreenEntity.BulletScreenInfo item) {

        switch (item.getItemType()) {
            case 0:

                String msg = StringUtils.nullToEmpty(item.getContent());
                RoundGradientTextView2 tvItemLiveTag = helper.getView(R.id.tv_item_live_tag);
                tvItemLiveTag.setText(msg);
                helper.setText(R.id.tv_item_live_content, StringUtils.nullToEmpty(item.getNickname()));
                // Any content containing 购买 gets the orange-to-red tag gradient; all other content
                // gets the yellow-to-orange one.
                if (msg.contains("购买")) {
                    tvItemLiveTag.setGradientColors("#FFFF7B45", "#FFFF3734");
                } else {
                    tvItemLiveTag.setGradientColors("#FFFFCE4B", "#FFFF9227");
                }
                break;
            case 1:

                // Here the nickname and content are set without mapping null to empty, and the
                // nickname goes into the tag view, the reverse of type 0.
                helper.setText(R.id.tv_item_live_tag, item.getNickname());
                helper.setText(R.id.tv_item_live_content, item.getContent());
                break;
        }

    }
}
