package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's web link; the stand-in shares nothing, so it keeps nothing.
 */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
