package com.velrozo.ui.mine;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "订单列表", in its plainest form.
 */
public class NewOrderDetailListActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "订单列表", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "订单列表";
    }
}
