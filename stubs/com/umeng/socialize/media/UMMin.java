package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's WeChat mini program card: what it shows and which mini program page
 * it opens.
 */
public class UMMin {
    private final String url;
    private String title;
    private String description;
    private String path;
    private String userName;
    private String miniProgramType;
    private UMImage thumb;

    /** url: the web page shown where mini programs can't open. */
    public UMMin(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The mini program's id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
