package com.velrozo.entity.home;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * A brand's goods, as the brand info page lists them.
 */
public class BrandDetailEntity extends BaseEntity {
    /**
     * Unlike BandInfoEntity, list here is a single object that wraps the items, not a list.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * ItemsBean adds nothing of its own, so these items carry exactly BandGoodsEntity's item
         * fields.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One goods item of the brand, with the same fields as a brand goods item.
         */
        public static class ItemsBean extends BandGoodsEntity.ListBean.ItemBean {
        }
    }
}
