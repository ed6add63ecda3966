package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

/**
 * What paying an order needs: the pay string (Alipay, or the pay page's address) or the pay
 * object (WeChat).
 */
public class AliOrderInfoEntity extends BaseEntity {
    private String payStr;
    private Object payObj;

    public String getPayStr() {
        return payStr;
    }

    public Object getPayObj() {
        return payObj;
    }
}
