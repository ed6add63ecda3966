package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "绑定手机", in its plainest form.
 */
public class EditPhoneActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "绑定手机", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "绑定手机";
    }
}
