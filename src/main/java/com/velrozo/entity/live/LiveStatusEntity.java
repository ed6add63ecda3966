/*
 * Holds two int values, status and unusual_stop, each with a plain getter and setter, on top of
 * what BaseEntity provides.
 */
package com.velrozo.entity.live;

import com.commonlib.entity.BaseEntity;

public class LiveStatusEntity extends BaseEntity {
    private int status;
    private int unusual_stop;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnusual_stop() {
        return unusual_stop;
    }

    public void setUnusual_stop(int unusual_stop) {
        this.unusual_stop = unusual_stop;
    }
}
