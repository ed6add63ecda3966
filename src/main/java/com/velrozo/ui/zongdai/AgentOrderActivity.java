package com.velrozo.ui.zongdai;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "代理订单", in its plainest form.
 */
public class AgentOrderActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // This page always has the fixed title "代理订单", whatever its intent holds.
        return "代理订单";
    }
}
