package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's WeChat mini program card: which mini program page it opens.
 */
public class UMMin {
    private String path;
    private String userName;

    /** url: the web page shown where mini programs can't open. */
    public UMMin(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The mini program's id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMiniProgramType(String miniProgramType) {
    }

    public void setThumb(UMImage thumb) {
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
