/*
 * Right grid of the two-level menu, laying out each SortItem by its item type. TYPE_BIG items use
 * the big layout and show only the name as a title. TYPE_SMALL items use the small layout with a
 * name and an image loaded from imageUrl.
 */
package com.velrozo.widget.twomenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.directoryListView.bean.SortItem;
import com.velrozo.R;

import java.util.List;

public class MenuRightAdapter extends BaseMultiItemQuickAdapter<SortItem, BaseViewHolder> {
    /**
     * TwoStageMenuView checks this type to give such items the full grid width.
     */
    public static final int TYPE_BIG = 0;
    public static final int TYPE_SMALL = 1;

    public MenuRightAdapter(@Nullable List<SortItem> data) {
        super(data);
        addItemType(TYPE_BIG, R.layout.recyclerview_item_right_big_sort);
        addItemType(TYPE_SMALL, R.layout.recyclerview_item_right_small_sort);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SortItem item) {
        switch (item.getItemType()) {
            case TYPE_BIG:
                holder.setText(R.id.tv_title, StringUtils.nullToEmpty(item.name));
                break;
            case TYPE_SMALL:
                holder.setText(R.id.tv_small, StringUtils.nullToEmpty(item.name));
                // A null imageUrl is turned into an empty string before loading.
                ImageLoader.loadImage(mContext, holder.getView(R.id.pic_small), StringUtils.nullToEmpty(item.imageUrl), 0);
                break;
        }
    }
}
