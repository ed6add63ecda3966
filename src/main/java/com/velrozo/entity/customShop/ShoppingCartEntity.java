package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * The cart: its goods grouped by shop, and the goods that can no longer be bought.
 */
public class ShoppingCartEntity extends BaseEntity {
    private List<ShopInfoBean> shopList;
    /**
     * Goods that can no longer be bought arrive separately here. The ShopInfoBean setters let the
     * page build a group with invalid set for them among the shops.
     */
    private List<OrderGoodsInfoEntity> invalid_list;

    public List<ShopInfoBean> getShopList() {
        return shopList;
    }

    public List<OrderGoodsInfoEntity> getInvalid_list() {
        return invalid_list;
    }

    /**
     * One group of the cart (a shop, or the invalid goods); shopChecked and authChange are the
     * page's own marks.
     */
    public static class ShopInfoBean {
        /**
         * Every field has a setter, so the page can build a group itself as well as take one from
         * the server.
         */
        private String group_name;
        private List<OrderGoodsInfoEntity> goods_list;
        private boolean invalid;
        /**
         * shopChecked starts false and is kept by the page; nothing here derives it from its
         * goods' checked marks.
         */
        private boolean shopChecked;
        /**
         * authChange starts false, like shopChecked.
         */
        private boolean authChange;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<OrderGoodsInfoEntity> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<OrderGoodsInfoEntity> goods_list) {
            this.goods_list = goods_list;
        }

        public boolean isInvalid() {
            return invalid;
        }

        public void setInvalid(boolean invalid) {
            this.invalid = invalid;
        }

        public boolean isShopChecked() {
            return shopChecked;
        }

        public void setShopChecked(boolean shopChecked) {
            this.shopChecked = shopChecked;
        }

        public boolean isAuthChange() {
            return authChange;
        }

        public void setAuthChange(boolean authChange) {
            this.authChange = authChange;
        }
    }
}
