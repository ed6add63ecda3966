/*
 * Holds one goods item's detail data as read-only fields: goods-level prices and counts, picture
 * and tag lists, shop fields, sale flags and a list of SKUs. Each SKU carries its own price and
 * stock and a list of attribute values. AttributesBean's compareTo orders those values by value
 * alone, which lets a sorted collection line them up and merge equal values across SKUs.
 */
package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * A self-run mall goods in full: its pictures, prices, store, shelf state and SKUs.
 */
public class AliGoodsDetailsEntity extends BaseEntity {
    private String subject;
    private String introduction;
    private String unit;
    private String salePrice;
    private String referencePrice;
    /**
     * Money and count figures such as the prices, soldOut, goods_rebate, commission and earn are
     * text, so they need parsing before any arithmetic. amountOnSale, by contrast, is an int that
     * reads 0 when unset.
     */
    private String soldOut;
    private int amountOnSale;
    /**
     * The lists stay null unless filled, so callers check them before iterating.
     */
    private List<String> offerTags;
    private String goods_img;
    private List<String> images;
    private List<String> descriptionArray;
    private String goods_rebate;
    private String commission;
    private String earn;
    private String shop_id;
    private String shop_name;
    private String shop_logo;
    /** 1: on sale; with shelf 1 the goods can be bought. */
    private int status;
    /**
     * Both status and shelf read 0 when unset, which fails the 1-and-1 rule above.
     */
    private int shelf;
    /** 1: on the signed-in user's boutique shelf. */
    private int boutique_is_show;
    private List<SkuInfosBean> skuInfos;

    public String getSubject() {
        return subject;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getUnit() {
        return unit;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public String getSoldOut() {
        return soldOut;
    }

    public int getAmountOnSale() {
        return amountOnSale;
    }

    public List<String> getOfferTags() {
        return offerTags;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getDescriptionArray() {
        return descriptionArray;
    }

    public String getGoods_rebate() {
        return goods_rebate;
    }

    public String getCommission() {
        return commission;
    }

    public String getEarn() {
        return earn;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public int getStatus() {
        return status;
    }

    public int getShelf() {
        return shelf;
    }

    public int getBoutique_is_show() {
        return boutique_is_show;
    }

    public List<SkuInfosBean> getSkuInfos() {
        return skuInfos;
    }

    /**
     * One SKU: its attribute values (one per attribute name), price and stock.
     */
    public static class SkuInfosBean {
        /**
         * A SKU's salePrice, amountOnSale and stock are its own, kept apart from the goods-level
         * salePrice and amountOnSale.
         */
        private String specId;
        private String salePrice;
        private int amountOnSale;
        private int stock;
        private List<AttributesBean> attributes;

        public String getSpecId() {
            return specId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getAmountOnSale() {
            return amountOnSale;
        }

        public int getStock() {
            return stock;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        /**
         * One attribute value of a SKU. Ordered by its value, so a set of them holds each value
         * once.
         */
        public static class AttributesBean implements Comparable<AttributesBean> {
            private String attributeName;
            private String attributeValue;
            private String skuImageUrl;

            public String getAttributeName() {
                return attributeName;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public String getSkuImageUrl() {
                return skuImageUrl;
            }

            @Override
            public int compareTo(AttributesBean other) {
                // String.valueOf turns a null value into the text "null", so nulls do not throw.
                // Only the value counts: two beans with value "L" but different attribute names or
                // images compare equal, and a sorted set keeps the first one added. "L" sorts
                // before "M" by plain string order.
                return String.valueOf(attributeValue).compareTo(String.valueOf(other.attributeValue));
            }
        }
    }
}
