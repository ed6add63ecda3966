package com.commonlib.VideoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.commonlib.image.ImageLoader;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of a list row: its cover comes from a URL, and togglePlay plays or pauses it.
 */
public class ListStandardGSYVideoPlayer extends StandardGSYVideoPlayer {
    public ListStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public ListStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCoverImage(String url) {
        // Each call builds a new cover view and hands it to setThumbImageView.
        ImageView cover = new ImageView(getContext());
        // The picture is cropped to fill the player's frame instead of being stretched.
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(getContext(), cover, url);
        setThumbImageView(cover);
    }

    /**
     * Pauses a playing video, plays on a paused one, and starts one not yet played.
     */
    public void togglePlay() {
        // Only the playing and paused states are told apart here.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (getCurrentState() == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            // Every other state, such as not yet started, completed or error, goes through
            // startPlayLogic.
            startPlayLogic();
        }
    }
}
