package com.velrozo.entity.commodity;

/**
 * A page of Pinduoduo goods found by a search (searchPdd): the same rows as a Taobao search's.
 */
public class SearchPDDCommodityListEntity extends SearchTBCommodityListEntity {
}
