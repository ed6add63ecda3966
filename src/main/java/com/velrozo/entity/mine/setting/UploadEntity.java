package com.velrozo.entity.mine.setting;

import com.commonlib.entity.BaseEntity;

/**
 * An uploaded file: the full URL it is served at.
 */
public class UploadEntity extends BaseEntity {
    /**
     * Already a full URL, so it can be used as it is, without adding a host.
     */
    private String url_full;

    public String getUrl_full() {
        return url_full;
    }
}
