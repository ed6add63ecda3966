/*
 * A coupon list answer: BaseEntity's rsp_code and rsp_msg, plus the coupons, each with an id and a
 * money amount kept as text.
 */
package com.commonlib.entity;

import java.util.List;

/**
 * The store coupons a goods can use.
 */
public class CustomCouponListEntity extends BaseEntity {
    private List<CouponInfoBean> list;

    public List<CouponInfoBean> getList() {
        return list;
    }

    public static class CouponInfoBean {
        private String id;
        private String money;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }
    }
}
