package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "关于我们", in its plainest form.
 */
public class AboutUsActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "关于我们", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "关于我们";
    }
}
