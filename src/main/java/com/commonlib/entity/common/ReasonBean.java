package com.commonlib.entity.common;

/**
 * One choice of a reason dialog: its id and its text.
 */
public class ReasonBean {
    private String id;
    private String value;

    public ReasonBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
