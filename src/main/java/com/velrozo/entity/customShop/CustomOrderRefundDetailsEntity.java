package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * An order's refund: the order's state, amount and goods, the refund as applied, the seller's
 * return address, the seconds left for the seller to answer and the refund's steps, latest first.
 * Refund states: 0 none, 1 waiting for the seller, 2 waiting for the buyer to modify, 3 waiting
 * for the buyer to return the goods, 4 waiting for the seller to receive them, 5 refunded,
 * -1 refused.
 */
public class CustomOrderRefundDetailsEntity extends BaseEntity {
    private int order_status;
    /**
     * The states follow the class comment. -1 means refused, so a test like refund_status > 0 does
     * not catch it.
     */
    private int refund_status;
    private String refund_status_text;
    private int refund_type;
    private int third_in;
    /**
     * Seconds left for the seller to answer; for example, 86400 is one day. Being a long, it reads
     * 0 when absent.
     */
    private long lasttime;
    private String reject_reason;
    private String order_no;
    private String out_trade_no;
    private String order_money;
    /**
     * This shares CustomGoodsBean with the order details, so a change there changes this list too.
     */
    private List<CustomOrderDetailsEntity.CustomGoodsBean> goods;
    private RefundBean refund;
    private ShopBean shop;
    /**
     * The steps are kept in the order the server sends them, latest first; nothing here sorts
     * them.
     */
    private List<RefundLogBean> refund_log;

    public int getOrder_status() {
        return order_status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public String getRefund_status_text() {
        return refund_status_text;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public int getThird_in() {
        return third_in;
    }

    public long getLasttime() {
        return lasttime;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getOrder_money() {
        return order_money;
    }

    public List<CustomOrderDetailsEntity.CustomGoodsBean> getGoods() {
        return goods;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<RefundLogBean> getRefund_log() {
        return refund_log;
    }

    /**
     * The refund as applied: type 1 refund only, 2 return and refund; the goods' state (1 not
     * shipped, 2 not received, 3 received) and the reason, each with its text.
     */
    public static class RefundBean {
        /**
         * type is an int, 1 or 2, but cargo_status and reason_id are strings though their states
         * are numbered, so compare them with "1", not 1.
         */
        private int type;
        private String cargo_status;
        private String cargo_desc;
        private String reason_id;
        private String reason_desc;
        private String refund_money;
        private String describe;
        /**
         * One string per voucher, as sent.
         */
        private List<String> vouchers;
        private String refund_tips;
        private String createtime;

        public int getType() {
            return type;
        }

        public String getCargo_status() {
            return cargo_status;
        }

        public String getCargo_desc() {
            return cargo_desc;
        }

        public String getReason_id() {
            return reason_id;
        }

        public String getReason_desc() {
            return reason_desc;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getDescribe() {
            return describe;
        }

        public List<String> getVouchers() {
            return vouchers;
        }

        public String getRefund_tips() {
            return refund_tips;
        }

        public String getCreatetime() {
            return createtime;
        }
    }

    /**
     * Where the goods of a return go back to.
     */
    public static class ShopBean {
        private String shop_man;
        private String shop_tel;
        private String shop_city;
        private String shop_address;

        public String getShop_man() {
            return shop_man;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public String getShop_city() {
            return shop_city;
        }

        public String getShop_address() {
            return shop_address;
        }
    }

    /**
     * One step of the refund, with its text and time as strings.
     */
    public static class RefundLogBean {
        private String status_text;
        private String createtime;

        public String getStatus_text() {
            return status_text;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
