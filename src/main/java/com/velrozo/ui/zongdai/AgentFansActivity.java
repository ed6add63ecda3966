package com.velrozo.ui.zongdai;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "代理粉丝", in its plainest form.
 */
public class AgentFansActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // This page always has the fixed title "代理粉丝", whatever its intent holds.
        return "代理粉丝";
    }
}
