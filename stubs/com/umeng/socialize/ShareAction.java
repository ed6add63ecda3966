package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng share's share request (the share service and WeChat can't be had here): it
 * sends nothing and answers, as on a phone without WeChat, that the app is not installed. It
 * keeps the last share asked for.
 */
public class ShareAction {
    private static ShareAction last;

    private SHARE_MEDIA platform;
    private List<UMImage> images = Collections.emptyList();
    private UMMin min;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public static ShareAction getLast() {
        return last;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        this.images = Arrays.asList(images);
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.min = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        last = this;
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new Throwable("没有安装应用"));
        }
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public List<UMImage> getImages() {
        return images;
    }

    public UMMin getMin() {
        return min;
    }
}
