/*
 * Represents one goods line shared by the cart and the order list, mostly as the server sent it,
 * plus two booleans the page sets itself. Only the quantity and those two marks have setters, so a
 * page can change them in place while every other field stays as received.
 */
package com.velrozo.entity.customShop;

/**
 * One goods line of the cart: the goods, its spec, unit price and quantity; checked and invalid
 * are the page's own marks.
 */
public class OrderGoodsInfoEntity {
    private String id;
    private String goods_id;
    private String anchor_id;
    private String goods_name;
    private String goods_img;
    private String sku_name;
    private String unit_price;
    /**
     * buy_num can change through setBuy_num while the line is shown, and it defaults to 0 if
     * absent.
     */
    private int buy_num;
    private int goods_type;
    private int source;
    /**
     * Both default to false when nothing sets them.
     */
    private boolean checked;
    private boolean invalid;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getSource() {
        return source;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }
}
