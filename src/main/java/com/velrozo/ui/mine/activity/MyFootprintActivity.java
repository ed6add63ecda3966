package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "我的足迹", in its plainest form.
 */
public class MyFootprintActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "我的足迹", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "我的足迹";
    }
}
