package com.velrozo.ui.classify;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "板块商品", in its plainest form.
 */
public class PlateCommodityTypeActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // A fixed title, shown in the title bar when the page opens.
        return "板块商品";
    }
}
