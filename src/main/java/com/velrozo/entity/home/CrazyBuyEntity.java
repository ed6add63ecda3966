/*
 * Holds one page of ranked goods as plain read-only beans. There are no setters, so every value
 * comes from whatever fills the private fields, and callers only read it through the getters.
 * Prices, sales counts and times are all text, and nothing here converts or checks them.
 */
package com.velrozo.entity.home;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * One page of a crazy-buy ranking: goods in rank order, with the sales figures each rank type
 * shows (two hours' sales, the day's sales, the hot-push index).
 */
public class CrazyBuyEntity extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One ranked goods item. The list keeps the order it is given in, and no field records the
     * rank itself.
     */
    public static class ListBean {
        private String origin_id;
        private String title;
        private String sub_title;
        private String image;
        private String introduce;
        private String fan_price;
        private String coupon_price;
        private String origin_price;
        /**
         * All four prices are strings, so any sum or comparison needs parsing first, and a missing
         * price is null rather than 0.
         */
        private String final_price;
        private String sales_num;
        private String two_hours_sales;
        private String daily_sales;
        private String hot_push;
        /**
         * The only int field: it reads 0 when unset, where the string fields read null.
         */
        private int type;
        private String shop_title;
        private String seller_id;
        /**
         * Coupon start and end times are unparsed strings, and their format is not fixed anywhere
         * in this class.
         */
        private String coupon_start_time;
        private String coupon_end_time;
        private String coupon_link;
        /**
         * coupon_id and coupon_link stay null unless filled, so callers check them before building
         * anything from a coupon.
         */
        private String coupon_id;
        private String search_id;

        public String getOrigin_id() {
            return origin_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public String getTwo_hours_sales() {
            return two_hours_sales;
        }

        public String getDaily_sales() {
            return daily_sales;
        }

        public String getHot_push() {
            return hot_push;
        }

        public int getType() {
            return type;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getCoupon_link() {
            return coupon_link;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getSearch_id() {
            return search_id;
        }
    }
}
