package com.velrozo.ui.liveOrder;

import com.velrozo.ui.PlainPageActivity;

/**
 * The address list, in its plainest form: the title bar; opened to choose an address (is_choose) or to look at them.
 */
public class AddressListActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        return "收货地址";
    }
}
