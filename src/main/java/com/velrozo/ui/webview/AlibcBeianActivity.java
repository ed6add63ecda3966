package com.velrozo.ui.webview;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "淘宝购物车", in its plainest form.
 */
public class AlibcBeianActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // This page always has the fixed title "淘宝购物车", whatever its intent holds.
        return "淘宝购物车";
    }
}
