package com.velrozo.entity.live;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of live goods: the official goods or the custom shop's goods that a video can carry.
 */
public class LiveGoodsTypeListEntity extends BaseEntity {
    private List<GoodsInfoBean> list;

    public List<GoodsInfoBean> getList() {
        return list;
    }

    /**
     * Serializable rather than Parcelable, so it can go into an Intent extra as it is, as
     * openLiveGoodsDetails does.
     */
    public static class GoodsInfoBean implements Serializable {
        private String id;
        private String image;
        private String subject;
        /**
         * salePrice is text as sent; parse it before doing arithmetic.
         */
        private String salePrice;
        /** 1: official goods, 3: the custom shop's. */
        private int live_goods_type;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getSubject() {
            return subject;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getLive_goods_type() {
            return live_goods_type;
        }

        /**
         * The only setter, so the type can be set after the list has loaded, using the 1 and 3
         * above.
         */
        public void setLive_goods_type(int live_goods_type) {
            this.live_goods_type = live_goods_type;
        }
    }
}
