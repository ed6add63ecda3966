package com.velrozo.ui.zongdai;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "结算中心", in its plainest form.
 */
public class AccountingCenterActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // This page always has the fixed title "结算中心", whatever its intent holds.
        return "结算中心";
    }
}
