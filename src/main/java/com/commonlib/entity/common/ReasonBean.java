package com.commonlib.entity.common;

/**
 * One choice of a reason dialog: its id and its text; a refund reason also tells whether it needs
 * a picture as proof and the amount it refunds.
 */
public class ReasonBean {
    private String id;
    private String value;
    private boolean needVoucher;
    private String money;

    /**
     * A plain reason: needVoucher stays false and money stays null.
     */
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

    /**
     * A refund reason, which also carries whether it needs a picture as proof and its amount.
     */
    public ReasonBean(String id, String value, boolean needVoucher, String money) {
        this(id, value);
        this.needVoucher = needVoucher;
        this.money = money;
    }

    public boolean isNeedVoucher() {
        return needVoucher;
    }

    public String getMoney() {
        return money;
    }
}
