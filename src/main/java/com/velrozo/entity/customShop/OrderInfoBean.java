package com.velrozo.entity.customShop;

import java.io.Serializable;
import java.util.List;

/**
 * What the refund pages are handed of an order: its id, the amount paid and its goods.
 */
public class OrderInfoBean implements Serializable {
    /**
     * This bean is Serializable so it can be handed to the refund pages, and every goods element
     * must be serializable as well, which CustomGoodsBean is.
     */
    private String orderId;
    private String payMoney;
    private List<CustomOrderDetailsEntity.CustomGoodsBean> goodsList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public List<CustomOrderDetailsEntity.CustomGoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show
     * here.
     */
    public void setGoodsList(List<CustomOrderDetailsEntity.CustomGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
