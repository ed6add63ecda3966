package com.velrozo.ui.classify;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "分类", in its plainest form.
 */
public class HomeClassifyActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // Read once from PlainPageActivity.initView as the page is created.
        return "分类";
    }
}
