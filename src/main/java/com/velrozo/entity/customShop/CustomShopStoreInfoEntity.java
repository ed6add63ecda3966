package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;
import com.velrozo.entity.MyShopItemEntity;

import java.util.List;

/**
 * A store of the self-run mall and a page of its goods.
 */
public class CustomShopStoreInfoEntity extends BaseEntity {
    private ShopBean shop;
    /**
     * The goods reuse MyShopItemEntity, so a change to that class changes this page too.
     */
    private List<MyShopItemEntity> list;

    public ShopBean getShop() {
        return shop;
    }

    public List<MyShopItemEntity> getList() {
        return list;
    }

    public static class ShopBean {
        private String shop_name;
        private String shop_logo;
        /**
         * The banner images come as one string, not a list; any splitting is left to the caller.
         */
        private String shop_banner_images;
        private String shop_desc;
        /** The store's customer service: a web address, or a chat id. */
        private String kefu_bdsq;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_banner_images() {
            return shop_banner_images;
        }

        public String getShop_desc() {
            return shop_desc;
        }

        public String getKefu_bdsq() {
            return kefu_bdsq;
        }
    }
}
