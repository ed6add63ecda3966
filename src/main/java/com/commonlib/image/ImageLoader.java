/*
 * Wraps Glide loads into ImageViews: each method starts a request bound to the given context and
 * targets the given view, and the variants add a placeholder, rounded corners or a circle crop.
 */
package com.commonlib.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views with Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        // The placeholder also serves as the error image, so a failed load leaves it in place.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
    }

    /**
     * With corners rounded by radiusDp.
     */
    public static void loadRoundImage(Context context, ImageView view, String url, int radiusDp, int placeholder) {
        // Turns dp into pixels: 4 dp at density 2.75 gives 11 px; the floor of 1 keeps a 0 dp
        // radius from reaching RoundedCorners, which needs a positive one.
        int radius = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density));
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder).transform(new RoundedCorners(radius))).into(view);
    }

    public static void loadImageRes(Context context, ImageView view, int resId) {
        Glide.with(context).load(resId).into(view);
    }

    /**
     * A round (circle-cropped) user picture.
     */
    public static void loadAvatar(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder).circleCrop()).into(view);
    }
}
