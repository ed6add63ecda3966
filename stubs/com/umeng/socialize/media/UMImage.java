package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share's picture: its address.
 */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
