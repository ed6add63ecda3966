/*
 * Carries one goods item between pages as a Serializable set of strings, a few ints and a flag, so
 * it can travel inside an Intent. Getters and setters are uneven: many fields have only a setter
 * here. Unset strings stay null and unset ints stay 0. Prices and counts are strings, so any
 * comparison or sum needs parsing first.
 */
package com.velrozo.entity.commodity;

import java.io.Serializable;

/**
 * One goods item as the list pages hand it to the goods details page, whatever list it came from.
 */
public class CommodityInfoBean implements Serializable {
    /**
     * HomeActivity also passes this id separately as an argument when it opens the details page.
     */
    private String commodityId;
    private String name;
    private String subTitle;
    /**
     * When HomeActivity fills it, this already holds the URL returned by PicSizeUtils.
     */
    private String picUrl;
    /**
     * HomeActivity fills this from the item's fan_price.
     */
    private String brokerage;
    private String introduce;
    /**
     * HomeActivity fills this from the item's coupon_price.
     */
    private String coupon;
    /**
     * HomeActivity fills this from the item's origin_price.
     */
    private String originalPrice;
    /**
     * HomeActivity fills this from the item's final_price.
     */
    private String realPrice;
    private String salesNum;
    private String storeName;
    private String storeId;
    private String couponUrl;
    private String couponStartTime;
    private String couponEndTime;
    private String activityId;
    private String search_id;
    /**
     * HomeActivity fills this from the item's int type.
     */
    private int webType;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public int getWebType() {
        return webType;
    }

    public void setWebType(int webType) {
        this.webType = webType;
    }

    /**
     * This field, and the ones below it down to brokerageDes, have setters but no getter in this
     * class; they are still written out when the bean is serialized.
     */
    private boolean collect;
    private int is_custom;
    private String upgrade_go;
    private String upgrade_money;
    private String upgrade_msg;
    private String native_url;
    private String discount;
    private String brokerageDes;
    /** A list row's kind: 0 a goods, or the list adapter's ad row type. */
    private int viewType;

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setIs_custom(int is_custom) {
        this.is_custom = is_custom;
    }

    public void setUpgrade_go(String upgrade_go) {
        this.upgrade_go = upgrade_go;
    }

    public void setUpgrade_money(String upgrade_money) {
        this.upgrade_money = upgrade_money;
    }

    public void setUpgrade_msg(String upgrade_msg) {
        this.upgrade_msg = upgrade_msg;
    }

    public void setNative_url(String native_url) {
        this.native_url = native_url;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setBrokerageDes(String brokerageDes) {
        this.brokerageDes = brokerageDes;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Set the adapter's ad row type here for an ad row; goods rows keep the default 0.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
