package com.velrozo.ui.zongdai;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "联盟账号", in its plainest form.
 */
public class AllianceAccountActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // This page always has the fixed title "联盟账号", whatever its intent holds.
        return "联盟账号";
    }
}
