/*
 * Binds share-button entries to a grid item, showing each entry's checked flag as the button's
 * selected state and its content as the label. setCheckedByType and isTypeChecked read and change
 * that flag by matching the entry type.
 */
package com.velrozo.ui.mine.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.velrozo.R;
import com.velrozo.entity.ShareBtnSelectEntity;

import java.util.List;

public class ShareBtnListAdapter extends BaseQuickAdapter<ShareBtnSelectEntity, BaseViewHolder> {
    public ShareBtnListAdapter(@Nullable List<ShareBtnSelectEntity> data) {
        super(R.layout.item_grid_share_btn, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShareBtnSelectEntity item) {
        holder.getView(R.id.cb_btn).setSelected(item.isChecked());
        holder.setText(R.id.tv_share_text, StringUtils.nullToEmpty(item.getContent()));
    }

    /**
     * Marks every entry whose type matches, not only the first one. No refresh is triggered here,
     * so the shown rows change only after the adapter is notified.
     */
    public void setCheckedByType(int type, boolean isChecked) {
        List<ShareBtnSelectEntity> allData = getData();
        for (int i = 0; i < allData.size(); i++) {
            ShareBtnSelectEntity temp = allData.get(i);
            if (temp.getType() == type) {
                temp.setChecked(isChecked);
                allData.set(i, temp);
            }
        }
    }

    /**
     * Returns the flag of the first entry with that type, and false when none matches or the list
     * is empty.
     */
    public boolean isTypeChecked(int type) {
        List<ShareBtnSelectEntity> allData = getData();
        for (ShareBtnSelectEntity temp : allData) {
            if (temp.getType() == type) {
                return temp.isChecked();
            }
        }
        return false;
    }
}
