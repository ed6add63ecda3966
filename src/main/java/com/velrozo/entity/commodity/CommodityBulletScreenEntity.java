package com.velrozo.entity.commodity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * The bullet screen: what buyers lately did or said.
 */
public class CommodityBulletScreenEntity extends BaseEntity {
    /**
     * Nothing here sets it, so it is null unless the response fills it.
     */
    private List<BulletScreenInfo> data;

    public List<BulletScreenInfo> getData() {
        return data;
    }

    /**
     * One message; its type (0 a purchase, 1 a like) is its row's look.
     */
    public static class BulletScreenInfo implements MultiItemEntity {
        private String nickname;
        private String content;
        /**
         * This is 0, a purchase row, until setType or the response sets it.
         */
        private int type;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        /**
         * Lets the type be changed after parsing, which changes the row's look.
         */
        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
