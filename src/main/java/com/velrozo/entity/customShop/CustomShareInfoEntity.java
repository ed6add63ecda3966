package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

/**
 * What a share of a self-run mall goods needs: the poster's address (lists), or the mini
 * program card.
 */
public class CustomShareInfoEntity extends BaseEntity {
    /**
     * For a share, either lists or the mini program fields are used; all of them stay strings as
     * sent.
     */
    private String lists;
    /**
     * miniProgramType is a string, not an int.
     */
    private String miniProgramType;
    private String title;
    private String desc;
    private String miniPath;
    private String miniId;
    private String thum;

    public String getLists() {
        return lists;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getThum() {
        return thum;
    }
}
