package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * A tab of the order list: each order with its number, state, goods and, for a shop's order, the
 * shop's brokerage.
 */
public class CustomOrderListEntity extends BaseEntity {
    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public static class OrderBean {
        private String order_id;
        private String order_no;
        /**
         * order_status is an int, so a missing value reads as 0.
         */
        private int order_status;
        private String brokerage;
        /**
         * This reuses the cart's goods line type, so its checked and invalid marks start false
         * here.
         */
        private List<OrderGoodsInfoEntity> goods_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public List<OrderGoodsInfoEntity> getGoods_list() {
            return goods_list;
        }
    }
}
