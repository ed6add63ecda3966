/*
 * Read-only holder with getters only. The node list keeps the order it arrives in, since nothing
 * here sorts it.
 */
package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * An order's shipment: the carrier, its state and number, and its nodes, latest first.
 */
public class CustomLogisticsInfoEntity extends BaseEntity {
    private String logo;
    private String name;
    private String state_text;
    private String no;
    private List<LogisticsInfoBean> list;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getState_text() {
        return state_text;
    }

    public String getNo() {
        return no;
    }

    public List<LogisticsInfoBean> getList() {
        return list;
    }

    /**
     * One tracking node. Its time is an unparsed string, so ordering nodes by time needs parsing
     * by the caller.
     */
    public static class LogisticsInfoBean {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
