package com.velrozo.ui.douyin;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "抖券", in its plainest form.
 */
public class DouQuanListActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // Fixed title. PlainPageActivity reads it once as the page is created.
        return "抖券";
    }
}
