/*
 * Lists hot-recommend posts in two layouts: item type 0 uses the video layout and type 1 the
 * text-and-image layout, while convert sends any other type to its default branch. The recommend
 * image is read from the app config once, in the constructor, and loaded into the avatar and the
 * item image of every row, so later config changes do not reach an existing adapter.
 */
package com.velrozo.ui.homePage.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.velrozo.R;
import com.velrozo.entity.home.HotRecommendDetailEntity;

import java.util.List;

public class HotRecommendDetailListAdapter extends BaseMultiItemQuickAdapter<HotRecommendDetailEntity, BaseViewHolder> {

    private String recommendImage;

    public HotRecommendDetailListAdapter(@Nullable List<HotRecommendDetailEntity> datas) {
        super(datas);
        addItemType(0, R.layout.item_list_hot_recommend_video);
        addItemType(1, R.layout.item_list_hot_recommend_text_img);

        recommendImage= AppConfigManager.getInstance().getAppConfig().getRecommend_image();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotRecommendDetailEntity item) {

        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageLoader.loadImage(mContext, iv_avatar, recommendImage, R.drawable.ic_default_avatar_white);

        // Type 0 sets a fixed viewer count text and other types a fixed chat text; neither branch
        // reads the item.
        switch (item.getItemType()) {
            case 0:
                ImageView iv_video_cover = helper.getView(R.id.iv_item_img);
                ImageLoader.loadImage(mContext, iv_video_cover, recommendImage, R.drawable.ic_default_avatar_white);
                helper.setText(R.id.tv_hot_see_num, "234");
                break;
            default:
                ImageView iv_feed_image= helper.getView(R.id.iv_item_img);
                ImageLoader.loadImage(mContext, iv_feed_image, recommendImage, R.drawable.ic_default_avatar_white);
                helper.setText(R.id.tv_item_chat_content, "------------------------\n--------------------------------------");
                break;
        }
    }
}
