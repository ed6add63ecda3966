package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * The refund reasons for a goods state: each with the amount it refunds and whether it needs a
 * picture as proof.
 */
public class OrderRefundReasonListEntity extends BaseEntity {
    private List<ReasonsInfo> list;

    public List<ReasonsInfo> getList() {
        return list;
    }

    public static class ReasonsInfo {
        private String id;
        private String name;
        /**
         * True means the reason needs a picture as proof; it reads false when unset.
         */
        private boolean needVoucher;
        /**
         * The amount this reason refunds, as text; parse it before comparing it with other
         * amounts.
         */
        private String refund_money;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isNeedVoucher() {
            return needVoucher;
        }

        public String getRefund_money() {
            return refund_money;
        }
    }
}
