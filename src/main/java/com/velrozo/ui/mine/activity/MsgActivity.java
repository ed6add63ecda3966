package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "消息", in its plainest form.
 */
public class MsgActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "消息", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "消息";
    }
}
