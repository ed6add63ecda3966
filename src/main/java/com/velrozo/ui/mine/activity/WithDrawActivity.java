package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "提现", in its plainest form.
 */
public class WithDrawActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "提现", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "提现";
    }
}
