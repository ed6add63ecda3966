/*
 * Wraps the server's list of hot keywords, where each KeyInfo carries only its keyword string.
 */
package com.velrozo.entity.commodity;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * The hot search keywords.
 */
public class SearchHotKeyEntity extends BaseEntity {
    /**
     * Null until something fills it, so callers check it before iterating.
     */
    private List<KeyInfo> data;

    public List<KeyInfo> getData() {
        return data;
    }

    public static class KeyInfo {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
