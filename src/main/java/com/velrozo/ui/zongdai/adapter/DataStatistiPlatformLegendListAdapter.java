/*
 * Legend list for a pie chart: each PieEntry row gets a colour swatch, its label and its value as
 * text. The list starts empty, and colours come from the array passed to the constructor.
 */
package com.velrozo.ui.zongdai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientTextView2;
import com.github.mikephil.charting.data.PieEntry;
import com.velrozo.R;

public class DataStatistiPlatformLegendListAdapter extends BaseQuickAdapter<PieEntry, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder item, PieEntry pieEntry) {
        RoundGradientTextView2 view_tag = item.getView(R.id.view_tag);
        TextView tv_title = item.getView(R.id.tv_title);
        TextView tv_per = item.getView(R.id.tv_per);

        // Colors repeat by position, in the order the caller hands them in.
        view_tag.setGradientColor(colors[item.getAdapterPosition() % colors.length]);
        tv_title.setText(StringUtils.nullToEmpty(pieEntry.getLabel()));
        // The float is shown as Java prints it, for example 12.5f gives "12.5" and 3f gives "3.0".
        tv_per.setText(StringUtils.nullToEmpty("" + pieEntry.getValue()));
    }

    /**
     * Must hold at least one colour; an empty array makes the modulo above throw
     * ArithmeticException.
     */
    private int[] colors;

    protected DataStatistiPlatformLegendListAdapter(int[] colors) {
        super(null);
        this.colors = colors;
    }
}
