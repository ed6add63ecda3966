package com.commonlib.VideoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the app's video player on GSYVideoPlayer (that library is not served): an empty
 * view that takes the calls of a player and plays nothing.
 */
public class MStandardGSYVideoPlayer2 extends FrameLayout {

    public MStandardGSYVideoPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
    }

    public void setThumbImageView(View view) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void startPlayLogic() {
    }

    public void onVideoPause() {
    }
}
