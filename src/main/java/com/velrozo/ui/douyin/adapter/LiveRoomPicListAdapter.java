/*
 * Shows a list of live room picture addresses, one image per row, with the default picture as the
 * placeholder.
 */
package com.velrozo.ui.douyin.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.velrozo.R;

import java.util.List;

public class LiveRoomPicListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveRoomPicListAdapter(@Nullable List<String> data) {
        super(R.layout.item_list_live_room_pic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // mContext is the context that BaseQuickAdapter holds; each entry goes through nullToEmpty
        // before loading.
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_item_img), StringUtils.nullToEmpty(item),
                R.drawable.ic_pic_default);
    }
}
