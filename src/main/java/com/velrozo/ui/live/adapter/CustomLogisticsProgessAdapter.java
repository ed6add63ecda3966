/*
 * Binds logistics tracking steps into timeline rows, showing each step's content and time with
 * nulls rendered as empty text. The row at adapter position 0 gets the red dot and every other row
 * a gray one, and the connector line is hidden only on the last row.
 */
package com.velrozo.ui.live.adapter;

import android.content.Context;
import android.view.View;

import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.liveOrder.CustomLogisticsInfoEntity;

import java.util.List;

public class CustomLogisticsProgessAdapter extends RecyclerViewBaseAdapter<CustomLogisticsInfoEntity.LogisticsInfoBean> {
    public CustomLogisticsProgessAdapter(Context context, List<CustomLogisticsInfoEntity.LogisticsInfoBean> data) {
        super(context, R.layout.item_order_refund_progress, data);
    }

    @Override
    public void convert(ViewHolder holder, CustomLogisticsInfoEntity.LogisticsInfoBean bean) {
        holder.setText(R.id.progress_info, StringUtils.nullToEmpty(bean.getContent()));
        holder.setText(R.id.progress_info_time, StringUtils.nullToEmpty(bean.getTime()));
        View view = holder.getView(R.id.progress_icon);
        View lineView = holder.getView(R.id.progress_line);
        int position = holder.getAdapterPosition();
        if (position == 0){
            view.setBackgroundResource(R.drawable.dot_red);
        }else {
            view.setBackgroundResource(R.drawable.dot_gray);
        }
        // Shifting to a one-based position lets it be compared with the list size; with 4 steps,
        // position 3 becomes 4 and that row's line is hidden.
        position++;
        if (position == dataList.size()) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
