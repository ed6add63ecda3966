package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * The settlement of checked cart goods: submit_status 1 when they make one order (its cart ids and
 * goods type), otherwise one entry per order they must be split into.
 */
public class CartSubmitEntity extends BaseEntity {
    /**
     * A value of 1 means one order: read cart_ids and goods_type here. Any other value means read
     * list, with one entry per order.
     */
    private int submit_status;
    private String cart_ids;
    private int goods_type;
    private List<singleSubmitInfo> list;

    public int getSubmit_status() {
        return submit_status;
    }

    public String getCart_ids() {
        return cart_ids;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public List<singleSubmitInfo> getList() {
        return list;
    }

    /**
     * One order of a split, with its own cart_ids and goods_type, its count of goods and its
     * amount.
     */
    public static class singleSubmitInfo {
        private String group_name;
        private int goods_count;
        private String order_amount;
        private String cart_ids;
        private int goods_type;

        public String getGroup_name() {
            return group_name;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getCart_ids() {
            return cart_ids;
        }

        public int getGoods_type() {
            return goods_type;
        }
    }
}
