package com.velrozo.entity.commodity;

import java.util.List;

/**
 * The suggestion service's answer: each row a suggested keyword first.
 */
public class CommoditySearchKeywordBean {
    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
