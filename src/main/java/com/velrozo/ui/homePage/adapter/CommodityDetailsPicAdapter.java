package com.velrozo.ui.homePage.adapter;

import android.content.Context;

import com.commonlib.image.ImageLoader;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;

import java.util.List;

/**
 * A goods' detail pictures, one under another.
 */
public class CommodityDetailsPicAdapter extends RecyclerViewBaseAdapter<String> {
    /**
     * shareImages: the pictures a share of these details would carry; the list itself doesn't
     * share.
     */
    public CommodityDetailsPicAdapter(Context context, List<String> picUrls, List<String> shareImages) {
        // There is one row per url, in the order of picUrls. The layout is
        // item_commodity_details_pic.
        super(context, R.layout.item_commodity_details_pic, picUrls);
    }

    @Override
    public void convert(ViewHolder holder, String url) {
        // A null or empty url still gets its row, with ic_pic_default handed over as its default
        // picture.
        ImageLoader.loadImage(context, holder.getView(R.id.iv_pic), url, R.drawable.ic_pic_default);
    }
}
