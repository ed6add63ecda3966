package com.velrozo.ui.customShop;

import com.velrozo.ui.PlainPageActivity;

/**
 * The user's own shop, in its plainest form: the title bar.
 */
public class CustomShopActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // Fixed text. It does not change with the user or the shop.
        return "我的小店";
    }
}
