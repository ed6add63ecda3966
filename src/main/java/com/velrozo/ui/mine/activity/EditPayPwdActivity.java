package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "支付密码", in its plainest form.
 */
public class EditPayPwdActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "支付密码", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "支付密码";
    }
}
