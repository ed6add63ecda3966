/*
 * Describes the order-confirmation answer split by store. storeOrderInfo holds one store's id,
 * name, goods, order total and shipping, and GoodsListBean holds one goods line of it.
 */
package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * An order to confirm, one entry per store.
 */
public class CustomOrderInfoEntity extends BaseEntity {

    /**
     * Amounts stay strings as sent, so totals across stores need parsing, and goods_list is null
     * until filled.
     */
    public static class storeOrderInfo {
        private String shop_id;
        private String shop_name;
        private List<GoodsListBean> goods_list;
        private String shop_order_money;
        private String shippin_money;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getShop_order_money() {
            return shop_order_money;
        }

        public String getShippin_money() {
            return shippin_money;
        }

        /**
         * Carries only display fields and no goods id, so this class alone cannot trace a line
         * back to a goods.
         */
        public static class GoodsListBean {
            private String goods_picture;
            private String goods_name;
            private String spec;
            private String price;
            /**
             * num is an int quantity that defaults to 0 when absent, with price kept as a string
             * beside it.
             */
            private int num;

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpec() {
                return spec;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
