package com.velrozo.entity.commodity;

import java.util.List;

/**
 * Keyword suggestions for what is being typed into a search: each entry of result is one
 * suggestion, its first string the suggested keyword.
 */
public class CommoditySearchKeywordBean {
    /**
     * No setter, so result stays null until it is filled; a suggestion's list may hold more than
     * the keyword.
     */
    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
