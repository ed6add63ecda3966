package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "我的粉丝", in its plainest form.
 */
public class MyFansActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "我的粉丝", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "我的粉丝";
    }
}
