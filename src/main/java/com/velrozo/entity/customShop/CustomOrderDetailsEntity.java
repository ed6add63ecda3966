/*
 * Describes one self-run mall order as sent by the server: status codes, countdowns, receiver
 * address, shop, goods lines and money amounts, all readable through getters only. Its
 * CustomGoodsBean rows are reused by the refund entity and by OrderInfoBean, which carries an
 * order's id, paid amount and goods to the refund pages.
 */
package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A self-run mall order: its state (order_status, refund_status, third_in), address, shop, goods
 * and amounts. payTimeout and receiveTimeOut are the seconds left before the order closes unpaid or
 * is received on its own (0: none); payTime and deliverTime are seconds since the epoch.
 */
public class CustomOrderDetailsEntity extends BaseEntity {
    /**
     * Status codes are ints that default to 0 when absent, and this class does not define their
     * meanings.
     */
    private int order_status;
    private int refund_status;
    private int third_in;
    /**
     * Countdowns are longs in seconds; for example, 125 means 2 minutes 5 seconds left. An absent
     * value leaves 0, which the class comment reads as none.
     */
    private long payTimeout;
    private long receiveTimeOut;
    /**
     * The receiver's address comes in separate parts, so the reader has to build any joined
     * display string.
     */
    private String receiver_name;
    private String receiver_mobile;
    private String receiver_pro;
    private String receiver_city;
    private String receiver_district;
    private String receiver_address;
    private String shop_id;
    private String shop_name;
    private List<CustomGoodsBean> info;
    /**
     * All amounts are strings as received, so sums or comparisons need parsing and must handle
     * null or empty values.
     */
    private String goods_money;
    private String shipping_money;
    private String order_money;
    private String pay_money;
    private String shop_coupon_money;
    private String shop_credit_money;
    private String remarks;
    private String order_no;
    private String out_trade_no;
    /**
     * create_time, payTime and deliverTime are all strings, so the epoch seconds in payTime and
     * deliverTime need parsing before they can be used as times.
     */
    private String create_time;
    private String payTime;
    private String deliverTime;

    public int getOrder_status() {
        return order_status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public int getThird_in() {
        return third_in;
    }

    public long getPayTimeout() {
        return payTimeout;
    }

    public long getReceiveTimeOut() {
        return receiveTimeOut;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getReceiver_pro() {
        return receiver_pro;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public String getReceiver_district() {
        return receiver_district;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<CustomGoodsBean> getInfo() {
        return info;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public String getShipping_money() {
        return shipping_money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getShop_coupon_money() {
        return shop_coupon_money;
    }

    public String getShop_credit_money() {
        return shop_credit_money;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    /**
     * Serializable because OrderInfoBean, itself Serializable, holds a list of these; a field
     * added here must also be serializable, or writing an OrderInfoBean fails.
     */
    public static class CustomGoodsBean implements Serializable {
        private String goods_id;
        private String goods_name;
        private String goods_picture;
        private String sku_name;
        private String price;
        private int num;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
