package com.velrozo.entity;

import java.io.Serializable;

/**
 * One goods of the self-run mall as its lists show it; handed to the goods details page, which
 * draws it at once while the full details load.
 */
public class MyShopItemEntity implements Serializable {
    private String goods_id;
    private String goods_name;
    private String image;
    /**
     * Prices, commission and sales are kept as the server's strings; nothing here parses them.
     */
    private String price;
    private String original_price;
    private String rebate_price;
    private String commission;
    private String sales;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public String getCommission() {
        return commission;
    }

    public String getSales() {
        return sales;
    }
}
