package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "我的收藏", in its plainest form.
 */
public class MyCollectActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "我的收藏", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "我的收藏";
    }
}
