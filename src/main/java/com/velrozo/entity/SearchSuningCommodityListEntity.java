/*
 * Holds one search result page as a list of ListBean rows. Each row is a read-only set of the
 * fields the server names: there are no setters, and nothing in this class writes a field.
 */
package com.velrozo.entity;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * A page of Suning goods found by a search (searchSuningCommodity).
 */
public class SearchSuningCommodityListEntity extends BaseEntity {
    /**
     * Null until assigned; no code here sets it, so a page without a list reads as null, not as
     * empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods of the page. Prices and counts are strings as the server sends them; final_price
     * is the price after the coupon, coupon_price the coupon's amount.
     */
    public static class ListBean {
        private String origin_id;
        private String title;
        private String sub_title;
        private String introduce;
        private String image;
        /**
         * Like the other prices, kept as the server's text, so any arithmetic needs parsing first.
         */
        private String fan_price;
        private String coupon_price;
        private String origin_price;
        private String final_price;
        /**
         * month_sales is text too, so sorting or summing by it needs parsing first.
         */
        private String month_sales;
        /**
         * The int fields read 0 when never set.
         */
        private int type;
        private int is_collect;
        private String shop_title;
        private String seller_id;
        private String coupon_link;
        /**
         * Coupon start and end times stay as the server's strings; no format is checked or parsed
         * here.
         */
        private String coupon_start_time;
        private String coupon_end_time;
        /**
         * is_custom is an int like is_collect, not a boolean, so callers compare it against
         * numbers.
         */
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

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getMonth_sales() {
            return month_sales;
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

        public String getSeller_id() {
            return seller_id;
        }

        public String getCoupon_link() {
            return coupon_link;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public int getIs_custom() {
            return is_custom;
        }
    }
}
