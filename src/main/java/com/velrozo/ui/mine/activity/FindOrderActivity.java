package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "找回订单", in its plainest form.
 */
public class FindOrderActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "找回订单", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "找回订单";
    }
}
