/*
 * Serializable holder for one goods line. It carries the anchor_id, goods and spec ids, a quantity
 * and an address_id, plus display fields for the picture, title, spec, price and store, each with
 * a plain getter and setter.
 */
package com.velrozo.entity.liveOrder;

import java.io.Serializable;

public class CommGoodsInfoBean implements Serializable {

    private String anchor_id;
    private String goods_id;
    private String specId;
    /**
     * Primitive int, so a quantity that was never set reads as 0 rather than null.
     */
    private int quantity;
    private String address_id;
    private String goode_pic;//商品主图url
    private String goods_title;//商品名称
    private String goods_spec;//商品规格
    /**
     * The price is kept as a String, so any arithmetic on it needs parsing by the caller first.
     */
    private String goods_price;//商品单价
    private String goods_store;

    public String getGoods_store() {
        return goods_store;
    }

    public void setGoods_store(String goods_store) {
        this.goods_store = goods_store;
    }

    public String getGoode_pic() {
        return goode_pic;
    }

    public void setGoode_pic(String goode_pic) {
        this.goode_pic = goode_pic;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }


}
