/*
 * Sets the GSYVideoPlayer global show type from a video's size. Landscape videos whose
 * width/height ratio lies within 0.3 of the screen's height/width ratio get type 4; every other
 * video gets type 0.
 */
package com.velrozo.util;

import android.content.Context;

import com.commonlib.util.ScreenUtils;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class VideoPalyUtils {

    //根据宽高比设置视频的展示比例 start
    public static void setShowTypeByRatio(Context context, int width, int height) {
        if (height == 0
                || width <= height) {
            GSYVideoType.setShowType(0);
            return;
        }

        int screenW = ScreenUtils.getScreenWidth(context);
        int screenH = ScreenUtils.getScreenHeight(context);

        // Example: a 1080x1920 screen gives about 1.78, and a 1920x1080 video also gives about
        // 1.78. The difference is below 0.3, so the type is 4.
        float screenRatio = Float.parseFloat( "" + screenH) / Float.parseFloat("" + screenW);
        float ratio = Float.parseFloat("" + width) / Float.parseFloat("" + height);

        float chazhi = Math.abs(screenRatio - ratio);

        boolean is169 = chazhi < 0.3;

        if (is169) {
            GSYVideoType.setShowType(4);
        } else {
            GSYVideoType.setShowType(0);
        }

    }
    //根据宽高比设置视频的展示比例 end

}
