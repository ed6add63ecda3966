/*
 * Holds the video list as beans that bundle playback data, author data and the goods each video
 * carries. Goods reuse LiveGoodsTypeListEntity.GoodsInfoBean, the same type
 * PageManager.openLiveGoodsDetails takes, so a video's goods can be handed straight to that page.
 */
package com.velrozo.entity.live;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * The recorded videos, each with its author, follow state, size and goods.
 */
public class VideoListEntity extends BaseEntity {
    private List<VideoInfoBean> list;

    public List<VideoInfoBean> getList() {
        return list;
    }

    public static class VideoInfoBean {
        private String id;
        private String file_id;
        private String name;
        private String video_url;
        private String cover_image;
        private String user_id;
        private String nickname;
        private String avatar;
        private int play_count;
        /**
         * The only field with a setter, so the follow state can be changed in place on a loaded
         * item while everything else stays as loaded.
         */
        private boolean is_follow;
        private VodInfo vod_info;
        private List<LiveGoodsTypeListEntity.GoodsInfoBean> goods_list;

        public String getId() {
            return id;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getName() {
            return name;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getPlay_count() {
            return play_count;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public VodInfo getVod_info() {
            return vod_info;
        }

        public List<LiveGoodsTypeListEntity.GoodsInfoBean> getGoods_list() {
            return goods_list;
        }

        /**
         * The video's size in pixels.
         */
        public static class VodInfo {
            /**
             * Width and height read 0 when unset, so an aspect ratio taken from them needs a zero
             * check; vod_info itself stays null unless filled.
             */
            private int width;
            private int height;

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
