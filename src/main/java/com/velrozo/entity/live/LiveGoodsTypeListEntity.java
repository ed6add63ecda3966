package com.velrozo.entity.live;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;

/**
 * Live goods of one type.
 */
public class LiveGoodsTypeListEntity extends BaseEntity {

    public static class GoodsInfoBean implements Serializable {
        private int live_goods_type;

        public int getLive_goods_type() {
            return live_goods_type;
        }

        public void setLive_goods_type(int live_goods_type) {
            this.live_goods_type = live_goods_type;
        }
    }
}
