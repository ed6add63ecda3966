package com.velrozo.ui.homePage.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "专题", in its plainest form.
 */
public class FeatureActivity extends PlainPageActivity {
    /**
     * Only this title sets this page apart from PlainPageActivity.
     */
    @Override
    protected String getPageTitle() {
        return "专题";
    }
}
