package com.velrozo.entity.live;

import com.commonlib.entity.BaseEntity;

/**
 * What a live share sends: its title, description and link, and the video itself.
 */
public class LiveShareInfoEntity extends BaseEntity {
    private String title;
    private String desc;
    /**
     * url is the link the share opens; video_url is the video file sent along with it.
     */
    private String url;
    private String video_url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_url() {
        return video_url;
    }
}
