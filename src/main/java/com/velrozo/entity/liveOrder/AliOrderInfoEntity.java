package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.util.Map;

/**
 * What the server hands back to pay an order: a pay string (Alipay, or the pay page's link) or a
 * pay object (WeChat Pay).
 */
public class AliOrderInfoEntity extends BaseEntity {
    /**
     * Which field to read depends on the pay way: payStr for Alipay or the pay page, payObj for
     * WeChat Pay.
     */
    private String payStr;
    private Map<String, String> payObj;

    public String getPayStr() {
        return payStr;
    }

    public Map<String, String> getPayObj() {
        return payObj;
    }
}
