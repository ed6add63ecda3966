package com.commonlib.VideoPlayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's page player: the standard player as it is.
 */
public class MStandardGSYVideoPlayer2 extends StandardGSYVideoPlayer {
    /**
     * This class adds no behavior; both constructors only pass their arguments through.
     */
    public MStandardGSYVideoPlayer2(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public MStandardGSYVideoPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
