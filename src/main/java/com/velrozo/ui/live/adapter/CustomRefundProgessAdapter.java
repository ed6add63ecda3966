/*
 * Renders refund log entries as the same timeline rows used for logistics: the status text and the
 * formatted create time on each row, a red dot at position 0, gray dots after it, and no connector
 * line under the final entry.
 */
package com.velrozo.ui.live.adapter;

import android.content.Context;
import android.view.View;

import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.customShop.CustomOrderRefundDetailsEntity;

import java.util.List;

public class CustomRefundProgessAdapter extends RecyclerViewBaseAdapter<CustomOrderRefundDetailsEntity.RefundLogBean> {
    public CustomRefundProgessAdapter(Context context, List<CustomOrderRefundDetailsEntity.RefundLogBean> data) {
        super(context, R.layout.item_order_refund_progress, data);
    }

    @Override
    public void convert(ViewHolder holder, CustomOrderRefundDetailsEntity.RefundLogBean bean) {
        holder.setText(R.id.progress_info, StringUtils.nullToEmpty(bean.getStatus_text()));
        // Create times go through DateUtils.formatTime instead of nullToEmpty, so the raw field is
        // a time value and not display text.
        holder.setText(R.id.progress_info_time, DateUtils.formatTime(bean.getCreatetime()));
        View view = holder.getView(R.id.progress_icon);
        View lineView = holder.getView(R.id.progress_line);
        int position = holder.getAdapterPosition();
        // Red marks only the first entry in list order, so whatever entry the list holds first is
        // drawn as the current state.
        if (position == 0){
            view.setBackgroundResource(R.drawable.dot_red);
        }else {
            view.setBackgroundResource(R.drawable.dot_gray);
        }
        // After the increment, position equals dataList.size() only for the last row; row 2 of 3
        // becomes 3.
        position++;
        if (position == dataList.size()) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
