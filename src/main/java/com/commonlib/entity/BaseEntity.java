package com.commonlib.entity;

/**
 * What every answer of the API server carries: rsp_code (1 for success) and rsp_msg.
 */
public class BaseEntity {
    /**
     * OkBaseHttpImpl treats any other rsp_code as an error, including 0, which is what a missing
     * rsp_code leaves.
     */
    public static final int CODE_SUCCESS = 1;

    private int rsp_code;
    private String rsp_msg;

    public int getRsp_code() {
        return rsp_code;
    }

    public String getRsp_msg() {
        return rsp_msg;
    }
}
