package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "收益报表", in its plainest form.
 */
public class EarningsActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "收益报表", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "收益报表";
    }
}
