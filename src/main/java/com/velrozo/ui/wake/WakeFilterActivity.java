package com.velrozo.ui.wake;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "唤醒会员", in its plainest form.
 */
public class WakeFilterActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // This page always has the fixed title "唤醒会员", whatever its intent holds.
        return "唤醒会员";
    }
}
