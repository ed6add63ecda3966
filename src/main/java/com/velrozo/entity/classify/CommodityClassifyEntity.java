/*
 * Lists the top-level goods categories as id and title pairs; each pair is set once through its
 * constructor and only read afterwards.
 */
package com.velrozo.entity.classify;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * The goods categories.
 */
public class CommodityClassifyEntity extends BaseEntity {
    /**
     * Null until assigned; no code here writes it.
     */
    private List<BigCommodityInfo> list;

    public List<BigCommodityInfo> getList() {
        return list;
    }

    /**
     * One top-level category.
     */
    public static class BigCommodityInfo {
        private String id;
        private String title;

        public BigCommodityInfo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
