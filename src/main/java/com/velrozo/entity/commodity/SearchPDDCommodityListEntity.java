package com.velrozo.entity.commodity;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * A page of Pinduoduo goods found by a search (searchPdd).
 */
public class SearchPDDCommodityListEntity extends BaseEntity {
    private List<CommodityInfo> list;

    public List<CommodityInfo> getList() {
        return list;
    }

    /**
     * One goods of the page. Prices and counts are strings as the server sends them; coupon_price
     * is the price after the coupon, quan_price the coupon's amount.
     */
    public static class CommodityInfo {
        private String origin_id;
        private String title;
        private String sub_title;
        private String introduce;
        private String image;
        private String fan_price;
        private String quan_price;
        private String origin_price;
        private String coupon_price;
        private String sales_num;
        private int type;
        private int is_collect;
        private String shop_title;
        private String shop_id;
        private String quan_link;
        private String coupon_start_time;
        private String coupon_end_time;
        private String search_id;
        private int is_custom;

        public String getOrigin_id() {
            return origin_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getImage() {
            return image;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getQuan_price() {
            return quan_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public int getType() {
            return type;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getQuan_link() {
            return quan_link;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getSearch_id() {
            return search_id;
        }

        public int getIs_custom() {
            return is_custom;
        }

        private UpgradeEarnMsgBean upgrade_earn_msg;

        public UpgradeEarnMsgBean getUpgrade_earn_msg() {
            return upgrade_earn_msg;
        }

        /**
         * What the buyer would earn after upgrading, when the server offers it.
         */
        public static class UpgradeEarnMsgBean {
            private String go;
            private String money;
            private String msg;

            public String getGo() {
                return go;
            }

            public String getMoney() {
                return money;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
