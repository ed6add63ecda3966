package com.velrozo.entity.commodity;

/**
 * A page of JD goods found by a search (searchJD): the same rows as a Taobao search's.
 */
public class SearchJDCommodityListEntity extends SearchTBCommodityListEntity {
}
