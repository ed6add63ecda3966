/*
 * Holds a list of ad entries. Each entry is a flat record of product, shop, price, coupon and
 * ad-window fields, exposed as getter and setter pairs with no validation or derived values.
 * AdListEntity wraps an ArrayList of nested ListBean records, and readers call getList and then
 * the getters on each entry. No state is shared between instances and no call order is needed, but
 * every field keeps its Java default of null or 0 until a setter assigns it.
 */
package com.velrozo.entity.home;

import com.commonlib.entity.BaseEntity;

import java.util.ArrayList;

public class AdListEntity extends BaseEntity {
    /**
     * Null until setList is called. Nothing here creates an empty list, so callers that iterate it
     * must check for null first.
     */
    private ArrayList<ListBean> list;

    /**
     * Returns the stored list instance itself, not a copy, so adding or removing entries through
     * the result changes this entity.
     */
    public ArrayList<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is and accepts null. Later changes to the caller's list are
     * visible through getList.
     */
    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * One ad entry. Being static and nested, it can be created without an AdListEntity instance.
     * It has only the implicit no-argument constructor, so every field starts as null or 0 and is
     * filled through setters.
     */
    public static class ListBean {

        private String introduce;
        /**
         * Prices, counts and coupon times are kept as Strings. Any arithmetic or comparison needs
         * the caller to parse them, and a missing or malformed value fails there rather than here.
         */
        private String sales_num;
        private String final_price;
        private String coupon_end_time;
        private String fan_price;
        private String title;
        private String kw_text;
        private String coupon_id;
        private String tui_score;
        /**
         * An int field that was never set reads as 0, which cannot be told apart from an explicit
         * 0.
         */
        private int type;
        private String shop_title;
        private String shengji_price;
        private String coupon_link;
        private String origin_id;
        private String tkrates;
        private String origin_price;
        private String shop_id;
        private String sub_title;
        private String image;
        private String coupon_price;
        private String coupon_start_time;
        /**
         * The ad window bounds are ints, unlike the String coupon times, so comparing the two
         * kinds needs a conversion; an unset bound reads as 0.
         */
        private int ad_start_time;
        private int ad_end_time;
        private String from;
        private String goods_ad_id;
        /**
         * Held as an int rather than a boolean, and no setter limits it to any range.
         */
        private int is_tmall;

        public String getFan_price() {
            return fan_price;
        }

        public void setFan_price(String fan_price) {
            this.fan_price = fan_price;
        }

        public String getTui_score() {
            return tui_score;
        }

        public void setTui_score(String tui_score) {
            this.tui_score = tui_score;
        }

        public String getShengji_price() {
            return shengji_price;
        }

        public void setShengji_price(String shengji_price) {
            this.shengji_price = shengji_price;
        }

        public String getGoods_ad_id() {
            return goods_ad_id;
        }

        public void setGoods_ad_id(String goods_ad_id) {
            this.goods_ad_id = goods_ad_id;
        }

        public String getOrigin_id() {
            return origin_id;
        }

        public void setOrigin_id(String origin_id) {
            this.origin_id = origin_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public void setFinal_price(String final_price) {
            this.final_price = final_price;
        }

        public String getTkrates() {
            return tkrates;
        }

        public void setTkrates(String tkrates) {
            this.tkrates = tkrates;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSales_num() {
            return sales_num;
        }

        public void setSales_num(String sales_num) {
            this.sales_num = sales_num;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_link() {
            return coupon_link;
        }

        public void setCoupon_link(String coupon_link) {
            this.coupon_link = coupon_link;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public String getKw_text() {
            return kw_text;
        }

        public void setKw_text(String kw_text) {
            this.kw_text = kw_text;
        }

        public int getAd_start_time() {
            return ad_start_time;
        }

        public void setAd_start_time(int ad_start_time) {
            this.ad_start_time = ad_start_time;
        }

        public int getAd_end_time() {
            return ad_end_time;
        }

        public void setAd_end_time(int ad_end_time) {
            this.ad_end_time = ad_end_time;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getIs_tmall() {
            return is_tmall;
        }

        public void setIs_tmall(int is_tmall) {
            this.is_tmall = is_tmall;
        }
    }
}
