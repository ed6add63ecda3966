package com.velrozo.ui.slide;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "多麦商城", in its plainest form.
 */
public class DuoMaiShopActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // This page always has the fixed title "多麦商城", whatever its intent holds.
        return "多麦商城";
    }
}
