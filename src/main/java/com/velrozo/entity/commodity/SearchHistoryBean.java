/*
 * Holds one search keyword, set once in the constructor and never changed afterwards.
 */
package com.velrozo.entity.commodity;

/**
 * One saved search.
 */
public class SearchHistoryBean {
    private String key;

    public SearchHistoryBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
